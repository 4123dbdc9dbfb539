/*
 * Binds a limited-offer premium screen to six detail models and one option model through androidx
 * data binding. Each setter stores its model, sets that model's dirty bit and asks for a rebind.
 * Observable values inside the models report changes through onFieldChange, which sets a finer
 * per-value bit. executeBindings then takes and clears all bits under the object lock, reads only
 * the values whose bits are set, moves its change listeners onto the observables it just read, and
 * pushes text, icons and visibility to the views. A click on the free-trial card goes through one
 * callback that forwards to the current option model's onClick.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

/**
 * Implements the callback Listener so that the single click callback built in the constructor can
 * route clicks back into _internalCallbackOnClick on this binding.
 */
public class LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl extends LibPremiumPriridexActivityLimitedOfferPremiumBinding implements com.zenvafen.premium.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the 48-entry bindings array, giving slots 28 to 47 to
        // views that are found only by their id; the constructor then reads those views from the
        // array by the same slot numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal_05_percent, 28);
        sViewsWithIds.put(R.id.guideline_horizontal_10_percent, 29);
        sViewsWithIds.put(R.id.guideline_horizontal_20_percent, 30);
        sViewsWithIds.put(R.id.guideline_horizontal_80_percent, 31);
        sViewsWithIds.put(R.id.guideline_horizontal_90_percent, 32);
        sViewsWithIds.put(R.id.guideline_horizontal_95_percent, 33);
        sViewsWithIds.put(R.id.imageViewClose, 34);
        sViewsWithIds.put(R.id.imageViewLogo, 35);
        sViewsWithIds.put(R.id.appCompatImageViewLimitedOfferBackground, 36);
        sViewsWithIds.put(R.id.relativeLayoutInfo, 37);
        sViewsWithIds.put(R.id.imageViewInfo, 38);
        sViewsWithIds.put(R.id.linearLayoutInfoMessage, 39);
        sViewsWithIds.put(R.id.imageViewInfoSymetry, 40);
        sViewsWithIds.put(R.id.linearLayoutTable, 41);
        sViewsWithIds.put(R.id.textViewTermsOfUse, 42);
        sViewsWithIds.put(R.id.textViewPrivacyPolicy, 43);
        sViewsWithIds.put(R.id.textViewAutomaticallyRenews, 44);
        sViewsWithIds.put(R.id.imageViewMedal, 45);
        sViewsWithIds.put(R.id.constraintLayoutFreeTrial, 46);
        sViewsWithIds.put(R.id.textViewThen, 47);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row container for detail1; executeBindings shows it only while detail1's description is
     * non-empty, and mboundView2 and mboundView3 hold that row's icon and text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Row container for detail4, hidden with GONE when detail4's description is null or empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Icon of the detail4 row, set from detail4.icon through setSrcCompat; mboundView12 is that
     * row's text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row container for detail5; mboundView14 is its icon and mboundView15 its text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Row container for detail6; mboundView17 is its icon and mboundView18 its text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Progress bar that shows while option.enabled is false (or unread because option is null) and
     * is GONE once it becomes true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView21;
    /**
     * Layout that shows only while option.enabled is true, the opposite of the progress bar in
     * mboundView21.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Row container for detail2; mboundView5 is its icon and mboundView6 its text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Row container for detail3; mboundView8 is its icon and mboundView9 its text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Lets mapBindings walk the root view into a 48-slot array, then hands that array to the
     * private constructor, which pulls each view out by its slot.
     */
    public LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityLimitedOfferPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots this binding can watch, matching the fifteen
        // cases 0 to 14 in onFieldChange and the slot numbers given to updateRegistration; the
        // views that follow fill the parent class's named fields by their array slot.
        super(bindingComponent, root, 15
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        // Clears each bound view's tag once the view has been taken from the array, so the tag no
        // longer sits on the view.
        this.cardViewFreeTrial.setTag(null);
        this.frameLayoutFreeTrial.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textViewFreeTime.setTag(null);
        this.textViewFreeUnitTime.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        this.textViewUnitTime.setTag(null);
        // Ties this binding object to the root view, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenvafen.premium.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and the click callback exist, so the first binding
        // pass fills all views and attaches the listener.
        invalidateAll();
    }

    /**
     * Forces a full rebind; every mask tested in executeBindings includes bit 22 (0x400000), so
     * every read and every view update runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping earlier bits loses nothing, because bit 22
                // alone already selects every branch.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings; the check holds the
     * same lock the setters and change handlers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the matching typed setter; an id this layout does not
     * use leaves everything unchanged and returns false, and a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail6 == variableId) {
            setDetail6((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 15 (0x8000) and asks for a rebind. In executeBindings, 0x8000
     * matches both masks 0x408100 and 0x40c000, so detail1's icon and its description are both
     * read again and their listeners moved to the new model's observables.
     */
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    /**
     * Sets bit 16 (0x10000), which matches masks 0x410010 and 0x411000, so detail6's description,
     * visibility and icon are all recomputed.
     */
    public void setDetail6(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail6) {
        this.mDetail6 = Detail6;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.detail6);
        super.requestRebind();
    }
    /**
     * Sets bit 17 (0x20000), matched by 0x420080 for detail4's icon and 0x422000 for its
     * description and visibility.
     */
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    /**
     * Sets bit 18 (0x40000), matched by 0x440008 for detail5's description and visibility and
     * 0x440800 for its icon.
     */
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    /**
     * Sets bit 19 (0x80000), matched by 0x480004 for detail3's icon and 0x480020 for its
     * description and visibility.
     */
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    /**
     * Sets bit 20 (0x100000), which selects all three option reads: enabled (0x500040),
     * detailedPrice (0x500200) and detailedPeriod (0x500400). The click callback reads mOption at
     * click time, so a new option takes clicks even before the rebind runs.
     */
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    /**
     * Sets bit 21 (0x200000), matched by 0x600001 for detail2's icon and 0x600002 for its
     * description and visibility.
     */
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the observable was registered under by updateRegistration in
     * executeBindings; detail1's icon, for example, is registered at slot 8, and case 8 routes
     * back to onChangeDetail1Icon. A true result means a dirty bit was set and the binding should
     * run again; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail2Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDetail2Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetail3Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDetail5Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetail6Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetail3Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDetail4Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeDetail1Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 10 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 11 :
                return onChangeDetail5Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeDetail6Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeDetail4Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDetail1Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all), which ObservableInt and ObservableField report when
     * their value is set, marks bit 0 and returns true; any other field id is ignored and causes
     * no rebind.
     */
    private boolean onChangeDetail2Icon(androidx.databinding.ObservableInt Detail2Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2), which selects the description read inside the detail2 block and the
     * update of mboundView4 and mboundView6.
     */
    private boolean onChangeDetail2Description(androidx.databinding.ObservableField<java.lang.String> Detail2Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4), so only the detail3 icon in mboundView8 is read and set again.
     */
    private boolean onChangeDetail3Icon(androidx.databinding.ObservableInt Detail3Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail5Description(androidx.databinding.ObservableField<java.lang.String> Detail5Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail6Description(androidx.databinding.ObservableField<java.lang.String> Detail6Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail3Description(androidx.databinding.ObservableField<java.lang.String> Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6 (0x40); one change to option.enabled recomputes all three visibilities that
     * depend on it: frameLayoutFreeTrial, mboundView21 and mboundView22.
     */
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Icon(androidx.databinding.ObservableInt Detail4Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Icon(androidx.databinding.ObservableInt Detail1Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9 (0x200), which refreshes both the regular and the promotional price texts
     * together.
     */
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 (0x400), which refreshes the promotional duration, the promotional time unit
     * and the regular time unit together.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail5Icon(androidx.databinding.ObservableInt Detail5Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail6Icon(androidx.databinding.ObservableInt Detail6Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Description(androidx.databinding.ObservableField<java.lang.String> Detail4Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 14 (0x4000), so the detail1 description is read again and both the row visibility
     * and the text are rewritten.
     */
    private boolean onChangeDetail1Description(androidx.databinding.ObservableField<java.lang.String> Detail1Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes only what the snapshot of dirty bits selects. Each outer mask is the OR of
     * invalidateAll, one model's bit and the bits of that model's observables, and each inner mask
     * picks one observable. The view updates at the end use the same inner masks, so a view is
     * written only when its value was just computed.
     */
    @Override
    protected void executeBindings() {
        // Takes the bits and zeroes them under the lock; a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model fields to locals so a setter running at the same time cannot swap a
        // model halfway through this pass.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail6 = mDetail6;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        // Defaults used when a model or its observable is null: icon 0, description null (so the
        // row becomes GONE), and option treated as disabled.
        androidx.databinding.ObservableInt detail1Icon = null;
        int detail1IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail1Description = null;
        java.lang.String detail1DescriptionGet = null;
        boolean detail1DescriptionNotEmpty = false;
        int detail1Visibility = 0;
        androidx.databinding.ObservableInt detail6Icon = null;
        int detail6IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail6Description = null;
        java.lang.String detail6DescriptionGet = null;
        boolean detail6DescriptionNotEmpty = false;
        int detail6Visibility = 0;
        androidx.databinding.ObservableInt detail4Icon = null;
        int detail4IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail4Description = null;
        java.lang.String detail4DescriptionGet = null;
        boolean detail4DescriptionNotEmpty = false;
        int detail4Visibility = 0;
        androidx.databinding.ObservableInt detail5Icon = null;
        int detail5IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail5Description = null;
        java.lang.String detail5DescriptionGet = null;
        boolean detail5DescriptionNotEmpty = false;
        int detail5Visibility = 0;
        androidx.databinding.ObservableInt detail3Icon = null;
        int detail3IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail3Description = null;
        java.lang.String detail3DescriptionGet = null;
        boolean detail3DescriptionNotEmpty = false;
        int detail3Visibility = 0;
        androidx.databinding.ObservableInt detail2Icon = null;
        int detail2IconGet = 0;
        androidx.databinding.ObservableField<java.lang.String> detail2Description = null;
        java.lang.String detail2DescriptionGet = null;
        boolean detail2DescriptionNotEmpty = false;
        int detail2Visibility = 0;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        boolean optionEnabledBoolean = false;
        int optionEnabledMboundView22Visibility = 0;
        int optionEnabledMboundView21Visibility = 0;
        int optionEnabledFrameLayoutFreeTrialVisibility = 0;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        java.lang.String promotional = null;
        java.lang.String regular = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        java.lang.String promotionalTimeUnit = null;
        java.lang.String regularTimeUnit = null;
        java.lang.String promotionalDuration = null;

        // 0x40c100 is bit 22 (invalidateAll) plus bit 15 (detail1), bit 14 (detail1.description)
        // and bit 8 (detail1.icon); with none of these set, the whole detail1 block is skipped.
        if ((dirtyFlags & 0x40c100L) != 0) {
            if ((dirtyFlags & 0x408100L) != 0) {
                if (detail1 != null) {
                    // read detail1.icon
                    detail1Icon = detail1.getIcon();
                }
                // Moves slot 8's change listener onto the current icon observable, or drops it
                // when detail1 or its icon is null, so later icon changes reach onFieldChange case
                // 8.
                updateRegistration(8, detail1Icon);
                if (detail1Icon != null) {
                    // read detail1.icon.get()
                    detail1IconGet = detail1Icon.get();
                }
            }
            // Visibility depends on the description's length: null or "" gives length 0, so the
            // row becomes GONE; "Ad-free" gives length 7, so it becomes VISIBLE.
            if ((dirtyFlags & 0x40c000L) != 0) {
                if (detail1 != null) {
                    // read detail1.description
                    detail1Description = detail1.getDescription();
                }
                // Slot 14 matches onFieldChange case 14, which marks bit 14 when this description
                // changes.
                updateRegistration(14, detail1Description);
                if (detail1Description != null) {
                    // read detail1.description.get()
                    detail1DescriptionGet = detail1Description.get();
                }
                // read (detail1.description.get().length()) > (0)
                detail1DescriptionNotEmpty = (detail1DescriptionGet != null ? detail1DescriptionGet.length() : 0) > 0;
                if (detail1DescriptionNotEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                // read (detail1.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail1Visibility = ((detail1DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x411010 is invalidateAll plus detail6 (bit 16), detail6.icon (bit 12) and
        // detail6.description (bit 4); the description and the icon are read on their own masks,
        // so one can refresh without the other.
        if ((dirtyFlags & 0x411010L) != 0) {
            if ((dirtyFlags & 0x410010L) != 0) {
                if (detail6 != null) {
                    // read detail6.description
                    detail6Description = detail6.getDescription();
                }
                // Registers under slot 4, which onFieldChange routes to
                // onChangeDetail6Description.
                updateRegistration(4, detail6Description);
                if (detail6Description != null) {
                    // read detail6.description.get()
                    detail6DescriptionGet = detail6Description.get();
                }
                // read (detail6.description.get().length()) > (0)
                detail6DescriptionNotEmpty = (detail6DescriptionGet != null ? detail6DescriptionGet.length() : 0) > 0;
                if (detail6DescriptionNotEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
                // read (detail6.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail6Visibility = ((detail6DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x411000L) != 0) {
                if (detail6 != null) {
                    // read detail6.icon
                    detail6Icon = detail6.getIcon();
                }
                // Registers under slot 12, which onFieldChange routes to onChangeDetail6Icon.
                updateRegistration(12, detail6Icon);
                if (detail6Icon != null) {
                    // read detail6.icon.get()
                    detail6IconGet = detail6Icon.get();
                }
            }
        }
        // 0x422080 is invalidateAll plus detail4 (bit 17), detail4.description (bit 13) and
        // detail4.icon (bit 7).
        if ((dirtyFlags & 0x422080L) != 0) {
            if ((dirtyFlags & 0x420080L) != 0) {
                if (detail4 != null) {
                    // read detail4.icon
                    detail4Icon = detail4.getIcon();
                }
                // Slot 7 watches detail4's icon; slot 13 below watches its description.
                updateRegistration(7, detail4Icon);
                if (detail4Icon != null) {
                    // read detail4.icon.get()
                    detail4IconGet = detail4Icon.get();
                }
            }
            if ((dirtyFlags & 0x422000L) != 0) {
                if (detail4 != null) {
                    // read detail4.description
                    detail4Description = detail4.getDescription();
                }
                updateRegistration(13, detail4Description);
                if (detail4Description != null) {
                    // read detail4.description.get()
                    detail4DescriptionGet = detail4Description.get();
                }
                // read (detail4.description.get().length()) > (0)
                detail4DescriptionNotEmpty = (detail4DescriptionGet != null ? detail4DescriptionGet.length() : 0) > 0;
                if (detail4DescriptionNotEmpty) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
                // read (detail4.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail4Visibility = ((detail4DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x440808 is invalidateAll plus detail5 (bit 18), detail5.icon (bit 11) and
        // detail5.description (bit 3).
        if ((dirtyFlags & 0x440808L) != 0) {
            if ((dirtyFlags & 0x440008L) != 0) {
                if (detail5 != null) {
                    // read detail5.description
                    detail5Description = detail5.getDescription();
                }
                // Slot 3 watches detail5's description; slot 11 below watches its icon.
                updateRegistration(3, detail5Description);
                if (detail5Description != null) {
                    // read detail5.description.get()
                    detail5DescriptionGet = detail5Description.get();
                }
                // read (detail5.description.get().length()) > (0)
                detail5DescriptionNotEmpty = (detail5DescriptionGet != null ? detail5DescriptionGet.length() : 0) > 0;
                if (detail5DescriptionNotEmpty) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                // read (detail5.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail5Visibility = ((detail5DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x440800L) != 0) {
                if (detail5 != null) {
                    // read detail5.icon
                    detail5Icon = detail5.getIcon();
                }
                updateRegistration(11, detail5Icon);
                if (detail5Icon != null) {
                    // read detail5.icon.get()
                    detail5IconGet = detail5Icon.get();
                }
            }
        }
        // 0x480024 is invalidateAll plus detail3 (bit 19), detail3.description (bit 5) and
        // detail3.icon (bit 2).
        if ((dirtyFlags & 0x480024L) != 0) {
            if ((dirtyFlags & 0x480004L) != 0) {
                if (detail3 != null) {
                    // read detail3.icon
                    detail3Icon = detail3.getIcon();
                }
                // Slot 2 watches detail3's icon; slot 5 below watches its description.
                updateRegistration(2, detail3Icon);
                if (detail3Icon != null) {
                    // read detail3.icon.get()
                    detail3IconGet = detail3Icon.get();
                }
            }
            if ((dirtyFlags & 0x480020L) != 0) {
                if (detail3 != null) {
                    // read detail3.description
                    detail3Description = detail3.getDescription();
                }
                updateRegistration(5, detail3Description);
                if (detail3Description != null) {
                    // read detail3.description.get()
                    detail3DescriptionGet = detail3Description.get();
                }
                // read (detail3.description.get().length()) > (0)
                detail3DescriptionNotEmpty = (detail3DescriptionGet != null ? detail3DescriptionGet.length() : 0) > 0;
                if (detail3DescriptionNotEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                // read (detail3.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail3Visibility = ((detail3DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x500640 is invalidateAll plus option (bit 20), option.detailedPeriod (bit 10),
        // option.detailedPrice (bit 9) and option.enabled (bit 6).
        if ((dirtyFlags & 0x500640L) != 0) {
            if ((dirtyFlags & 0x500040L) != 0) {
                if (option != null) {
                    // read option.enabled
                    optionEnabled = option.enabled;
                }
                // Slot 6 watches option.enabled; with a null option the listener is dropped and
                // enabled stays false.
                updateRegistration(6, optionEnabled);
                if (optionEnabled != null) {
                    // read option.enabled.get()
                    optionEnabledBoolean = optionEnabled.get();
                }
                // Enabled true makes the free-trial frame and mboundView22 VISIBLE and hides the
                // progress bar with GONE. False shows the progress bar, hides mboundView22 with
                // GONE, and makes the frame INVISIBLE, so it keeps its place in the layout while
                // hidden.
                if (optionEnabledBoolean) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                // read option.enabled.get() ? View.VISIBLE : View.GONE
                optionEnabledMboundView22Visibility = ((optionEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read option.enabled.get() ? View.GONE : View.VISIBLE
                optionEnabledMboundView21Visibility = ((optionEnabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                optionEnabledFrameLayoutFreeTrialVisibility = ((optionEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Slot 9 watches the price holder; if option, the holder or its value is null, both
            // price strings stay null and null is what reaches the text views.
            if ((dirtyFlags & 0x500200L) != 0) {
                if (option != null) {
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                }
                updateRegistration(9, optionDetailedPrice);
                if (optionDetailedPrice != null) {
                    // read option.detailedPrice.get()
                    optionDetailedPriceGet = optionDetailedPrice.get();
                }
                if (optionDetailedPriceGet != null) {
                    // read option.detailedPrice.get().getPromotional()
                    promotional = optionDetailedPriceGet.getPromotional();
                    // read option.detailedPrice.get().getRegular()
                    regular = optionDetailedPriceGet.getRegular();
                }
            }
            // Slot 10 watches the period holder; its one value supplies three separate strings,
            // and all three stay null when option, the holder or the value is null.
            if ((dirtyFlags & 0x500400L) != 0) {
                if (option != null) {
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                }
                updateRegistration(10, optionDetailedPeriod);
                if (optionDetailedPeriod != null) {
                    // read option.detailedPeriod.get()
                    optionDetailedPeriodGet = optionDetailedPeriod.get();
                }
                if (optionDetailedPeriodGet != null) {
                    // read option.detailedPeriod.get().getPromotionalTimeUnit()
                    promotionalTimeUnit = optionDetailedPeriodGet.getPromotionalTimeUnit();
                    // read option.detailedPeriod.get().getRegularTimeUnit()
                    regularTimeUnit = optionDetailedPeriodGet.getRegularTimeUnit();
                    // read option.detailedPeriod.get().getPromotionalDuration()
                    promotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
                }
            }
        }
        // 0x600003 is invalidateAll plus detail2 (bit 21), detail2.description (bit 1) and
        // detail2.icon (bit 0).
        if ((dirtyFlags & 0x600003L) != 0) {
            if ((dirtyFlags & 0x600001L) != 0) {
                if (detail2 != null) {
                    // read detail2.icon
                    detail2Icon = detail2.getIcon();
                }
                // Slot 0 watches detail2's icon; slot 1 below watches its description.
                updateRegistration(0, detail2Icon);
                if (detail2Icon != null) {
                    // read detail2.icon.get()
                    detail2IconGet = detail2Icon.get();
                }
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                if (detail2 != null) {
                    // read detail2.description
                    detail2Description = detail2.getDescription();
                }
                updateRegistration(1, detail2Description);
                if (detail2Description != null) {
                    // read detail2.description.get()
                    detail2DescriptionGet = detail2Description.get();
                }
                // read (detail2.description.get().length()) > (0)
                detail2DescriptionNotEmpty = (detail2DescriptionGet != null ? detail2DescriptionGet.length() : 0) > 0;
                if (detail2DescriptionNotEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
                // read (detail2.description.get().length()) > (0) ? View.VISIBLE : View.GONE
                detail2Visibility = ((detail2DescriptionNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation attaches the click listener, because mCallback2 is created once
        // and never replaced, so attaching it again would change nothing.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.cardViewFreeTrial.setOnClickListener(mCallback2);
        }
        // Uses the same mask as the enabled read above, so these three views get computed values
        // and not the defaults.
        if ((dirtyFlags & 0x500040L) != 0) {
            this.frameLayoutFreeTrial.setVisibility(optionEnabledFrameLayoutFreeTrialVisibility);
            this.mboundView21.setVisibility(optionEnabledMboundView21Visibility);
            this.mboundView22.setVisibility(optionEnabledMboundView22Visibility);
        }
        // Writes the detail1 row's visibility and text together, on the description mask; the icon
        // is updated separately on 0x408100.
        if ((dirtyFlags & 0x40c000L) != 0) {
            this.mboundView1.setVisibility(detail1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, detail1DescriptionGet);
        }
        // detail4's row visibility and text in mboundView12 follow its description mask 0x422000.
        if ((dirtyFlags & 0x422000L) != 0) {
            this.mboundView10.setVisibility(detail4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, detail4DescriptionGet);
        }
        // The icon is passed as an int; when detail4 or its icon is null, 0 is what goes to
        // setSrcCompat.
        if ((dirtyFlags & 0x420080L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView11, detail4IconGet);
        }
        // detail5's row visibility and text in mboundView15 follow mask 0x440008.
        if ((dirtyFlags & 0x440008L) != 0) {
            this.mboundView13.setVisibility(detail5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, detail5DescriptionGet);
        }
        if ((dirtyFlags & 0x440800L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView14, detail5IconGet);
        }
        // detail6's row visibility and text in mboundView18 follow mask 0x410010.
        if ((dirtyFlags & 0x410010L) != 0) {
            this.mboundView16.setVisibility(detail6Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, detail6DescriptionGet);
        }
        if ((dirtyFlags & 0x411000L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView17, detail6IconGet);
        }
        // detail1's icon goes into mboundView2, on its own mask 0x408100.
        if ((dirtyFlags & 0x408100L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView2, detail1IconGet);
        }
        // detail2's row visibility and text in mboundView6 follow mask 0x600002.
        if ((dirtyFlags & 0x600002L) != 0) {
            this.mboundView4.setVisibility(detail2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detail2DescriptionGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView5, detail2IconGet);
        }
        // detail3's row visibility and text in mboundView9 follow mask 0x480020.
        if ((dirtyFlags & 0x480020L) != 0) {
            this.mboundView7.setVisibility(detail3Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, detail3DescriptionGet);
        }
        if ((dirtyFlags & 0x480004L) != 0) {
            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mboundView8, detail3IconGet);
        }
        // From the one period value: the promotional duration goes to textViewFreeTime, the
        // promotional unit to textViewFreeUnitTime, and the regular unit to textViewUnitTime.
        if ((dirtyFlags & 0x500400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeTime, promotionalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeUnitTime, promotionalTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTime, regularTimeUnit);
        }
        // The regular price goes to textViewPrice and the promotional price to
        // textViewTryFreeTrial; both are refreshed whenever bit 9, bit 20 or bit 22 is set.
        if ((dirtyFlags & 0x500200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, regular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial, promotional);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean optionJavaLangObjectNull = false;



        // Reads mOption when the click happens, not when it was bound; with no option set, the
        // click does nothing. sourceId is not checked, since only callback id 1 is ever created.
        optionJavaLangObjectNull = (option) != (null);
        if (optionJavaLangObjectNull) {


            // Hands the click to the option model, which decides what tapping the free-trial card
            // does.
            option.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail2.icon
        flag 1 (0x2L): detail2.description
        flag 2 (0x4L): detail3.icon
        flag 3 (0x8L): detail5.description
        flag 4 (0x10L): detail6.description
        flag 5 (0x20L): detail3.description
        flag 6 (0x40L): option.enabled
        flag 7 (0x80L): detail4.icon
        flag 8 (0x100L): detail1.icon
        flag 9 (0x200L): option.detailedPrice
        flag 10 (0x400L): option.detailedPeriod
        flag 11 (0x800L): detail5.icon
        flag 12 (0x1000L): detail6.icon
        flag 13 (0x2000L): detail4.description
        flag 14 (0x4000L): detail1.description
        flag 15 (0x8000L): detail1
        flag 16 (0x10000L): detail6
        flag 17 (0x20000L): detail4
        flag 18 (0x40000L): detail5
        flag 19 (0x80000L): detail3
        flag 20 (0x100000L): option
        flag 21 (0x200000L): detail2
        flag 22 (0x400000L): invalidateAll
    flag mapping end*/
}
