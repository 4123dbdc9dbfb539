/*
 * Binds one purchase item to a PremiumOptionBinding and keeps it current. setOption stores the
 * option and raises a dirty bit. executeBindings registers the option's detailedPrice and
 * detailedPeriod fields, so that their later changes raise bits of their own through
 * onFieldChange. It then rebuilds the item text from both fields. All bits live in mDirtyFlags,
 * which is guarded by synchronized(this), and executeBindings takes and clears them in one step. A
 * click on the root FrameLayout goes through the listener with source id 1 into
 * _internalCallbackOnClick.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

/**
 * Binds one purchase item to its option: the text shows the option's regular price and period,
 * and a click on the item calls the option's onClick.
 */
public class LibPremiumPriridexItemPurchaseBindingImpl extends LibPremiumPriridexItemPurchaseBinding implements com.zenvafen.premium.generated.callback.OnClickListener.Listener {

    /**
     * Stays null: the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Found by id only; they get no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the bindings array: slot 2 becomes the image view passed to the
        // superclass, and slot 3 becomes the margin view.
        sViewsWithIds.put(R.id.appCompatImageViewText1Background, 2);
        sViewsWithIds.put(R.id.viewTextViewMarginBottom, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LibPremiumPriridexItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views: slot 0 is the root FrameLayout, slot 1 is
        // textView, and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: option.detailedPrice (0) and option.detailedPeriod (1).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zenvafen.premium.generated.callback.OnClickListener(this, 1);
        // Only bit 0x8 is set here, but 0x8 lies inside the 0xf mask, so the first pass also
        // builds the text as well as attaching the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with the
                // single bit that means "everything".
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later, so several changes made in a row are applied in
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Option is the only variable this binding accepts; for any other id it returns false and
        // leaves its state unchanged.
        if (BR.option == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new option.
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x4 is inside the 0xf mask, so the next pass re-reads both fields from the new
            // option and re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values are the slots passed to updateRegistration: 0 for the price
        // field and 1 for the period field.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set sends) marks the binding
        // dirty; returning false for other ids means no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        java.lang.String priceAndPeriod = null;

        // The text joins price and period, so a change to either re-reads both.
        if ((dirtyFlags & 0xfL) != 0) {

                if (option != null) {
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                }
                // Registers the current price field in slot 0 and drops any earlier one; when the
                // option is null, this only drops the old registration.
                updateRegistration(0, optionDetailedPrice);
                updateRegistration(1, optionDetailedPeriod);

                if (optionDetailedPrice != null) {
                    optionDetailedPriceGet = optionDetailedPrice.get();
                }
                if (optionDetailedPeriod != null) {
                    optionDetailedPeriodGet = optionDetailedPeriod.get();
                }

                // read option.detailedPrice.get().getRegular() + " " + option.detailedPeriod.get().getRegularTimeUnit()
                priceAndPeriod = ((optionDetailedPriceGet != null) ? (optionDetailedPriceGet.getRegular()) : (""))
                        + " "
                        + ((optionDetailedPeriodGet != null) ? (optionDetailedPeriodGet.getRegularTimeUnit()) : (""));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the 0x8 pass from invalidateAll, so later price or option changes never
            // re-attach the listener.
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // priceAndPeriod is never null here, because this test uses the same mask as the block
            // that builds it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, priceAndPeriod.trim());
        }
    }
    /**
     * Forwards a click on the item to the current option, if there is one.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mOption is read at click time, so after setOption a click reaches the new option; with
        // no option the click does nothing.
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        if (option != null) {
            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPrice
        flag 1 (0x2L): option.detailedPeriod
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}
