/*
 * Binds a premium offer panel to nine variables: five PremiumDetailBinding rows and four
 * PremiumOptionBinding plans. Setters and observable callbacks do not touch views. They only set
 * bits in the shared mDirtyFlags long and request a rebind. executeBindings then takes and clears
 * those bits under the object's lock, reads only the affected values, and writes text, icons and
 * visibilities into the views. Each observable it reads is registered in one of sixteen numbered
 * slots, and onFieldChange maps a slot back to its bit, so a later set() on that observable
 * schedules another pass. Clicks on the free-trial card reach _internalCallbackOnClick through
 * mCallback1, which calls onClick on the current option if one is set.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

/**
 * Views that other code reaches are passed to the parent binding as fields. Views that only this
 * class updates are kept in its own private fields. The Listener interface lets the click callback
 * call back into this object with a source id.
 */
public class LibPremiumPriridexContentConversationPanelBindingImpl extends LibPremiumPriridexContentConversationPanelBinding implements com.zenvafen.premium.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but no bound expression, so
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 26 to 40 follow slots 0 to 25, which hold the root and the views with bound
        // expressions; together they account for the 41 slots requested from mapBindings.
        sViewsWithIds.put(R.id.guideline_horizontal_05_percent, 26);
        sViewsWithIds.put(R.id.guideline_horizontal_10_percent, 27);
        sViewsWithIds.put(R.id.guideline_horizontal_20_percent, 28);
        sViewsWithIds.put(R.id.guideline_horizontal_80_percent, 29);
        sViewsWithIds.put(R.id.guideline_horizontal_90_percent, 30);
        sViewsWithIds.put(R.id.guideline_horizontal_95_percent, 31);
        sViewsWithIds.put(R.id.imageViewClose, 32);
        sViewsWithIds.put(R.id.imageViewLogo, 33);
        sViewsWithIds.put(R.id.appCompatImageViewLimitedOfferBackground, 34);
        sViewsWithIds.put(R.id.relativeLayoutInfo, 35);
        sViewsWithIds.put(R.id.textViewMoreWithPremium, 36);
        sViewsWithIds.put(R.id.linearLayoutTable, 37);
        sViewsWithIds.put(R.id.imageViewMedal, 38);
        sViewsWithIds.put(R.id.constraintLayoutFreeTrial, 39);
        sViewsWithIds.put(R.id.textViewThen, 40);
    }
    // views
    @NonNull
    private final android.widget.ImageView mDetail4IconView;
    /**
     * This text view and mDetail4IconView show the fourth detail row. Like the other private view
     * fields, they come from fixed array slots (11 and 12 here) and are written only by
     * executeBindings.
     */
    @NonNull
    private final android.widget.TextView mDetail4DescriptionView;
    @NonNull
    private final android.widget.ImageView mDetail5IconView;
    @NonNull
    private final android.widget.TextView mDetail5DescriptionView;
    @NonNull
    private final android.widget.ProgressBar mProgressBar;
    @NonNull
    private final android.widget.LinearLayout mOptionLayout;
    @NonNull
    private final android.widget.ImageView mDetail1IconView;
    @NonNull
    private final android.widget.TextView mDetail1DescriptionView;
    @NonNull
    private final android.widget.ImageView mDetail2IconView;
    @NonNull
    private final android.widget.TextView mDetail2DescriptionView;
    @NonNull
    private final android.widget.ImageView mDetail3IconView;
    @NonNull
    private final android.widget.TextView mDetail3DescriptionView;
    /**
     * Root ConstraintLayout from slot 0; it is kept here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root once and returns an array of 41 views indexed by slot,
     * which the private constructor unpacks.
     */
    public LibPremiumPriridexContentConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexContentConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable registration slots (0 to 15) used with updateRegistration
        // and onFieldChange. Observing a new value needs a larger count here and a new case below.
        // The remaining arguments are cast from fixed slots in the parent's parameter order, so a
        // slot that holds the wrong view type fails with ClassCastException during construction.
        super(bindingComponent, root, 16
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Once the array has been built, each bound view's tag is reset to null, so the tags set
        // on these views in the layout stay off the live views.
        this.cardViewFreeTrial.setTag(null);
        this.frameLayoutFreeTrial.setTag(null);
        this.linearLayoutDetailsAds.setTag(null);
        this.linearLayoutDetailsConversation.setTag(null);
        this.linearLayoutDetailsSynonyms.setTag(null);
        this.linearLayoutDetailsTalk.setTag(null);
        this.linearLayoutDetailsTranslate.setTag(null);
        // The root is taken from slot 0, which mapBindings always gives to the root view passed
        // in.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mDetail4IconView = (android.widget.ImageView) bindings[11];
        this.mDetail4IconView.setTag(null);
        this.mDetail4DescriptionView = (android.widget.TextView) bindings[12];
        this.mDetail4DescriptionView.setTag(null);
        this.mDetail5IconView = (android.widget.ImageView) bindings[14];
        this.mDetail5IconView.setTag(null);
        this.mDetail5DescriptionView = (android.widget.TextView) bindings[15];
        this.mDetail5DescriptionView.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[18];
        this.mProgressBar.setTag(null);
        this.mOptionLayout = (android.widget.LinearLayout) bindings[19];
        this.mOptionLayout.setTag(null);
        this.mDetail1IconView = (android.widget.ImageView) bindings[2];
        this.mDetail1IconView.setTag(null);
        this.mDetail1DescriptionView = (android.widget.TextView) bindings[3];
        this.mDetail1DescriptionView.setTag(null);
        this.mDetail2IconView = (android.widget.ImageView) bindings[5];
        this.mDetail2IconView.setTag(null);
        this.mDetail2DescriptionView = (android.widget.TextView) bindings[6];
        this.mDetail2DescriptionView.setTag(null);
        this.mDetail3IconView = (android.widget.ImageView) bindings[8];
        this.mDetail3IconView.setTag(null);
        this.mDetail3DescriptionView = (android.widget.TextView) bindings[9];
        this.mDetail3DescriptionView.setTag(null);
        this.relativeLayoutOtherPlans1.setTag(null);
        this.textViewFreeTime.setTag(null);
        this.textViewFreeUnitTime.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewTryFreeTrial.setTag(null);
        this.textViewUnitTime.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.premium.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field including mCallback1 has been assigned. It marks everything
        // dirty, so the first executeBindings pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Sets only flag 25, which is part of every mask tested in executeBindings. That one bit
     * forces every value to be re-read and every view to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because flag 25 already covers the work of every
                // other bit; any bits still pending are simply replaced.
                mDirtyFlags = 0x2000000L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter, an observable callback or invalidateAll has not
     * yet been taken by executeBindings. The read uses the same lock as the writers. The layout
     * has no included bindings, so no child bindings need checking.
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
     * Routes a BR variable id to its typed setter. Returns true if the id belongs to this layout;
     * otherwise it returns false and changes nothing. The cast runs before the setter, so a value
     * of the wrong type throws ClassCastException, while null passes the cast and clears the
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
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
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            // Ids not used by this layout fall through here with no side effect, so callers can
            // offer a variable to several bindings.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every variable setter follows this pattern: store the reference, set the variable's own bit
     * under the lock, notify listeners on this binding, then schedule a rebind. The reference is
     * stored before the locked bit update, so a pass that sees the bit also reads the new
     * reference.
     */
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            // Flag 16 appears in masks 0x2010080 and 0x2014000. A new first row therefore re-reads
            // both its icon and its description, and moves registrations 7 and 14 to the new
            // object's observables.
            mDirtyFlags |= 0x10000L;
        }
        // This notifies listeners registered on the binding itself that BR.detail1 changed; the
        // views are only updated by the rebind requested next.
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    /**
     * Flag 17 appears only in mask 0x2469800, so a new yearly plan can change only the visibility
     * of the other-plans container.
     */
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    /**
     * Flag 18 sits in the same 0x2469800 mask, which re-runs the whole weekly, monthly and yearly
     * chain.
     */
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    /**
     * Flag 19 belongs to masks 0x2080040 and 0x2082000, which cover the fourth row's icon and
     * description.
     */
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    /**
     * Flag 20 belongs to masks 0x2100400 and 0x2100008, which cover the fifth row's icon and
     * description.
     */
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }
    /**
     * Flag 21 belongs to masks 0x2200004 and 0x2200010, which cover the third row.
     */
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    /**
     * Flag 22 is part of 0x2469800. The monthly plan is then read only if the weekly plan turns
     * out to be disabled.
     */
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    /**
     * Flag 23 is in all three option masks: enabled, price and period. Replacing the option
     * therefore refreshes the free-trial frame, the progress bar, the plan layout and all five
     * price and period texts. _internalCallbackOnClick reads mOption directly, so clicks reach the
     * new option even before the rebind runs.
     */
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }
    /**
     * Flag 24 is 0x1000000; together with flag 25 it forms the 0x3000000 part of the second row's
     * masks, 0x3000001 and 0x3000002.
     */
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration. Each case
     * casts to the observable type registered in that slot and delegates to a handler. Returning
     * true is what makes the base class schedule a rebind. Slot numbers do not follow row order:
     * slot 0 is the second row's icon and slot 3 the fifth row's description, so a new slot must
     * match its updateRegistration call exactly.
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
                return onChangeDetail3Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDetail4Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDetail1Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
            case 9 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 10 :
                return onChangeDetail5Icon((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeOptionMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeOptionWeekEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeDetail4Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDetail1Description((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeOptionYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 15 is not registered by this class, so no bit is set and no rebind
        // follows.
        return false;
    }
    /**
     * Only a whole-value change (BR._all, which ObservableInt reports when set() changes its
     * value) marks the bit. Any other field id returns false and schedules nothing. All sixteen
     * handlers have this shape and differ only in their bit.
     */
    private boolean onChangeDetail2Icon(androidx.databinding.ObservableInt Detail2Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Flag 0 lies only in masks 0x3000001 and 0x3000003, so a new icon value re-reads
                // just the second row's icon.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail2Description(androidx.databinding.ObservableField<java.lang.String> Detail2Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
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
    private boolean onChangeDetail3Description(androidx.databinding.ObservableField<java.lang.String> Detail3Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 matches only mask 0x2800020. An enabled change recomputes the three option
     * visibilities, without re-reading the price or the period.
     */
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean OptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail4Icon(androidx.databinding.ObservableInt Detail4Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail1Icon(androidx.databinding.ObservableInt Detail1Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 matches mask 0x2800100, so a new Price rewrites only textViewPrice and
     * textViewTryFreeTrial.
     */
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 9 matches mask 0x2800200, which rewrites the three period texts.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetail5Icon(androidx.databinding.ObservableInt Detail5Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 11 is part of 0x2469800. This slot is registered again only on passes where the weekly
     * plan is disabled.
     */
    private boolean onChangeOptionMonthEnabled(androidx.databinding.ObservableBoolean OptionMonthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 12 is part of 0x2469800, and the weekly value is the first link of the other-plans
     * chain.
     */
    private boolean onChangeOptionWeekEnabled(androidx.databinding.ObservableBoolean OptionWeekEnabled, int fieldId) {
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
     * Flag 15 is part of 0x2469800. This slot is registered again only on passes where neither the
     * weekly nor the monthly plan is enabled.
     */
    private boolean onChangeOptionYearEnabled(androidx.databinding.ObservableBoolean OptionYearEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block tests the flag snapshot against a mask built from flag 25 plus the bits of the
     * variable and observables it reads. Only matching blocks read values. Each view write further
     * down uses the same mask as the block that computed its value, so a local left at its default
     * (0, null or false) is never written to a view, and unchanged views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step. A change that arrives during this
        // pass sets a bit in the now-cleared field and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so a setter running meanwhile cannot swap an
        // object between its null check and its use.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        // Defaults used when a source is null or a block is skipped: icon 0, text null, boolean
        // false.
        int detail1IconValue = 0;
        java.lang.String detail1DescriptionGet = null;
        int detail1DescriptionVisibility = 0;
        boolean optionWeekEnabledGet = false;
        int detail4IconValue = 0;
        java.lang.String detail4DescriptionGet = null;
        int detail4DescriptionVisibility = 0;
        int detail5IconValue = 0;
        java.lang.String detail5DescriptionGet = null;
        int detail5DescriptionVisibility = 0;
        int detail3IconValue = 0;
        java.lang.String detail3DescriptionGet = null;
        int detail3DescriptionVisibility = 0;
        int optionEnabledVisibleGone = 0;
        int optionEnabledGoneVisible = 0;
        int optionEnabledVisibleInvisible = 0;
        java.lang.String optionDetailedPriceGetRegular = null;
        java.lang.String optionDetailedPriceGetPromotional = null;
        java.lang.String optionDetailedPeriodGetPromotionalDuration = null;
        java.lang.String optionDetailedPeriodGetPromotionalTimeUnit = null;
        java.lang.String optionDetailedPeriodGetRegularTimeUnit = null;
        int detail2IconValue = 0;
        java.lang.String detail2DescriptionGet = null;
        int detail2DescriptionVisibility = 0;
        boolean optionMonthEnabledGet = false;
        boolean optionWeekOrMonthEnabled = false;
        boolean optionYearEnabledGet = false;
        boolean anyOtherPlanEnabled = false;
        int otherPlansVisibility = 0;

        // 0x2014080 = flag 25 (0x2000000) + flag 16, detail1 (0x10000) + flag 14, its description
        // (0x4000) + flag 7, its icon (0x80). The two inner masks split this into an icon part and
        // a description part.
        if ((dirtyFlags & 0x2014080L) != 0) {

                if ((dirtyFlags & 0x2010080L) != 0) {
                    androidx.databinding.ObservableInt detail1Icon = null;
                    if (detail1 != null) {
                        // read detail1.icon
                        detail1Icon = detail1.getIcon();
                    }
                    // Registers a listener on the current icon observable in slot 7 and drops the
                    // one on the previous observable. With null, the slot is only cleared, so a
                    // replaced or removed row no longer triggers rebinds.
                    updateRegistration(7, detail1Icon);

                    if (detail1Icon != null) {
                        // read detail1.icon.get()
                        detail1IconValue = detail1Icon.get();
                    }
                }
                // A null or empty description gives length 0 and hides the row container with
                // GONE. For example, "abc" has length 3 > 0 and gives VISIBLE.
                if ((dirtyFlags & 0x2014000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detail1Description = null;
                    if (detail1 != null) {
                        // read detail1.description
                        detail1Description = detail1.getDescription();
                    }
                    updateRegistration(14, detail1Description);

                    if (detail1Description != null) {
                        // read detail1.description.get()
                        detail1DescriptionGet = detail1Description.get();
                    }

                    // read detail1.description.get().length() > 0
                    boolean detail1DescriptionGetLengthGreaterThan0 = (((detail1DescriptionGet) != (null)) ? (detail1DescriptionGet.length()) : (0)) > (0);
                    if((dirtyFlags & 0x2014000L) != 0) {
                        if(detail1DescriptionGetLengthGreaterThan0) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }

                    // read detail1.description.get().length() > 0 ? View.VISIBLE : View.GONE
                    detail1DescriptionVisibility = ((detail1DescriptionGetLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x2469800 = flag 25 + optionMonth (0x400000) + optionWeek (0x40000) + optionYear
        // (0x20000) + their enabled flags 15, 12 and 11 (0x8000, 0x1000, 0x800). A change in any
        // of the three plans re-runs the whole chain below.
        if ((dirtyFlags & 0x2469800L) != 0) {

                androidx.databinding.ObservableBoolean optionWeekEnabled = null;
                if (optionWeek != null) {
                    // read optionWeek.enabled
                    optionWeekEnabled = optionWeek.enabled;
                }
                // The weekly value is re-registered on every chain pass, because the chain always
                // starts here.
                updateRegistration(12, optionWeekEnabled);

                // read optionWeek.enabled.get()
                optionWeekEnabledGet = ((optionWeekEnabled != null) ? (optionWeekEnabled.get()) : (false));
                // Sets flag 45 when weekly is enabled and flag 44 when it is not. Flag 44 gates
                // the monthly read further down. These bits live only in the local copy and are
                // gone after this pass.
                if((dirtyFlags & 0x2469800L) != 0) {
                    if(optionWeekEnabledGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
        }
        // 0x2082040 = flag 25 + detail4 (0x80000) + its description (0x2000) + its icon (0x40).
        if ((dirtyFlags & 0x2082040L) != 0) {

                if ((dirtyFlags & 0x2080040L) != 0) {
                    androidx.databinding.ObservableInt detail4Icon = null;
                    if (detail4 != null) {
                        // read detail4.icon
                        detail4Icon = detail4.getIcon();
                    }
                    updateRegistration(6, detail4Icon);

                    if (detail4Icon != null) {
                        // read detail4.icon.get()
                        detail4IconValue = detail4Icon.get();
                    }
                }
                // The description is re-registered in slot 13 and, as for row one, an empty or
                // null text hides the row container.
                if ((dirtyFlags & 0x2082000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detail4Description = null;
                    if (detail4 != null) {
                        // read detail4.description
                        detail4Description = detail4.getDescription();
                    }
                    updateRegistration(13, detail4Description);

                    if (detail4Description != null) {
                        // read detail4.description.get()
                        detail4DescriptionGet = detail4Description.get();
                    }

                    // read detail4.description.get().length() > 0
                    boolean detail4DescriptionGetLengthGreaterThan0 = (((detail4DescriptionGet) != (null)) ? (detail4DescriptionGet.length()) : (0)) > (0);
                    if((dirtyFlags & 0x2082000L) != 0) {
                        if(detail4DescriptionGetLengthGreaterThan0) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }

                    // read detail4.description.get().length() > 0 ? View.VISIBLE : View.GONE
                    detail4DescriptionVisibility = ((detail4DescriptionGetLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x2100408 = flag 25 + detail5 (0x100000) + its icon (0x400) + its description (0x8). The
        // description and icon sub-blocks do not depend on each other, so their order is free.
        if ((dirtyFlags & 0x2100408L) != 0) {

                if ((dirtyFlags & 0x2100008L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detail5Description = null;
                    if (detail5 != null) {
                        // read detail5.description
                        detail5Description = detail5.getDescription();
                    }
                    updateRegistration(3, detail5Description);

                    if (detail5Description != null) {
                        // read detail5.description.get()
                        detail5DescriptionGet = detail5Description.get();
                    }

                    // read detail5.description.get().length() > 0
                    boolean detail5DescriptionGetLengthGreaterThan0 = (((detail5DescriptionGet) != (null)) ? (detail5DescriptionGet.length()) : (0)) > (0);
                    if((dirtyFlags & 0x2100008L) != 0) {
                        if(detail5DescriptionGetLengthGreaterThan0) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }

                    // read detail5.description.get().length() > 0 ? View.VISIBLE : View.GONE
                    detail5DescriptionVisibility = ((detail5DescriptionGetLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The icon goes to slot 10; an absent detail or icon leaves detail5IconValue at 0.
                if ((dirtyFlags & 0x2100400L) != 0) {
                    androidx.databinding.ObservableInt detail5Icon = null;
                    if (detail5 != null) {
                        // read detail5.icon
                        detail5Icon = detail5.getIcon();
                    }
                    updateRegistration(10, detail5Icon);

                    if (detail5Icon != null) {
                        // read detail5.icon.get()
                        detail5IconValue = detail5Icon.get();
                    }
                }
        }
        // 0x2200014 = flag 25 + detail3 (0x200000) + its description (0x10) + its icon (0x4).
        if ((dirtyFlags & 0x2200014L) != 0) {

                if ((dirtyFlags & 0x2200004L) != 0) {
                    androidx.databinding.ObservableInt detail3Icon = null;
                    if (detail3 != null) {
                        // read detail3.icon
                        detail3Icon = detail3.getIcon();
                    }
                    updateRegistration(2, detail3Icon);

                    if (detail3Icon != null) {
                        // read detail3.icon.get()
                        detail3IconValue = detail3Icon.get();
                    }
                }
                if ((dirtyFlags & 0x2200010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detail3Description = null;
                    if (detail3 != null) {
                        // read detail3.description
                        detail3Description = detail3.getDescription();
                    }
                    updateRegistration(4, detail3Description);

                    if (detail3Description != null) {
                        // read detail3.description.get()
                        detail3DescriptionGet = detail3Description.get();
                    }

                    // read detail3.description.get().length() > 0
                    boolean detail3DescriptionGetLengthGreaterThan0 = (((detail3DescriptionGet) != (null)) ? (detail3DescriptionGet.length()) : (0)) > (0);
                    if((dirtyFlags & 0x2200010L) != 0) {
                        if(detail3DescriptionGetLengthGreaterThan0) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                    // read detail3.description.get().length() > 0 ? View.VISIBLE : View.GONE
                    detail3DescriptionVisibility = ((detail3DescriptionGetLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x2800320 = flag 25 + option (0x800000) + detailedPeriod (0x200) + detailedPrice (0x100)
        // + enabled (0x20). The three sub-blocks are separate, so a price change does not re-read
        // the period or the enabled state.
        if ((dirtyFlags & 0x2800320L) != 0) {

                // A null option or enabled field counts as disabled. Enabled gives frame VISIBLE,
                // progress bar GONE and plan layout VISIBLE. Disabled gives frame INVISIBLE,
                // progress bar VISIBLE and plan layout GONE.
                if ((dirtyFlags & 0x2800020L) != 0) {
                    androidx.databinding.ObservableBoolean optionEnabled = null;
                    if (option != null) {
                        // read option.enabled
                        optionEnabled = option.enabled;
                    }
                    updateRegistration(5, optionEnabled);

                    // read option.enabled.get()
                    boolean optionEnabledGet = ((optionEnabled != null) ? (optionEnabled.get()) : (false));
                    if((dirtyFlags & 0x2800020L) != 0) {
                        if(optionEnabledGet) {
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                    }

                    // read option.enabled.get() ? View.VISIBLE : View.GONE
                    optionEnabledVisibleGone = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read option.enabled.get() ? View.GONE : View.VISIBLE
                    optionEnabledGoneVisible = ((optionEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read option.enabled.get() ? View.VISIBLE : View.INVISIBLE
                    optionEnabledVisibleInvisible = ((optionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Both strings come from one Price object. A null Price leaves both null, and
                // setText then shows empty text.
                if ((dirtyFlags & 0x2800100L) != 0) {
                    androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
                    if (option != null) {
                        // read option.detailedPrice
                        optionDetailedPrice = option.detailedPrice;
                    }
                    updateRegistration(8, optionDetailedPrice);

                    // read option.detailedPrice.get()
                    com.sellevex.premium.visual.Price optionDetailedPriceGet = ((optionDetailedPrice != null) ? (optionDetailedPrice.get()) : (null));

                    if (optionDetailedPriceGet != null) {
                        // read option.detailedPrice.get().getPromotional()
                        optionDetailedPriceGetPromotional = optionDetailedPriceGet.getPromotional();
                        // read option.detailedPrice.get().getRegular()
                        optionDetailedPriceGetRegular = optionDetailedPriceGet.getRegular();
                    }
                }
                // One Period object supplies three strings: the promotional duration, the
                // promotional time unit and the regular time unit. A null Period leaves all three
                // null.
                if ((dirtyFlags & 0x2800200L) != 0) {
                    androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
                    if (option != null) {
                        // read option.detailedPeriod
                        optionDetailedPeriod = option.detailedPeriod;
                    }
                    updateRegistration(9, optionDetailedPeriod);

                    // read option.detailedPeriod.get()
                    com.sellevex.premium.visual.Period optionDetailedPeriodGet = ((optionDetailedPeriod != null) ? (optionDetailedPeriod.get()) : (null));

                    if (optionDetailedPeriodGet != null) {
                        // read option.detailedPeriod.get().getPromotionalTimeUnit()
                        optionDetailedPeriodGetPromotionalTimeUnit = optionDetailedPeriodGet.getPromotionalTimeUnit();
                        // read option.detailedPeriod.get().getRegularTimeUnit()
                        optionDetailedPeriodGetRegularTimeUnit = optionDetailedPeriodGet.getRegularTimeUnit();
                        // read option.detailedPeriod.get().getPromotionalDuration()
                        optionDetailedPeriodGetPromotionalDuration = optionDetailedPeriodGet.getPromotionalDuration();
                    }
                }
        }
        // 0x3000003 = flag 24, detail2 (0x1000000) + flag 25 (0x2000000) + its description (0x2) +
        // its icon (0x1).
        if ((dirtyFlags & 0x3000003L) != 0) {

                if ((dirtyFlags & 0x3000001L) != 0) {
                    androidx.databinding.ObservableInt detail2Icon = null;
                    if (detail2 != null) {
                        // read detail2.icon
                        detail2Icon = detail2.getIcon();
                    }
                    updateRegistration(0, detail2Icon);

                    if (detail2Icon != null) {
                        // read detail2.icon.get()
                        detail2IconValue = detail2Icon.get();
                    }
                }
                // The description is registered in slot 1, and its length decides the visibility
                // of the second row container.
                if ((dirtyFlags & 0x3000002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> detail2Description = null;
                    if (detail2 != null) {
                        // read detail2.description
                        detail2Description = detail2.getDescription();
                    }
                    updateRegistration(1, detail2Description);

                    if (detail2Description != null) {
                        // read detail2.description.get()
                        detail2DescriptionGet = detail2Description.get();
                    }

                    // read detail2.description.get().length() > 0
                    boolean detail2DescriptionGetLengthGreaterThan0 = (((detail2DescriptionGet) != (null)) ? (detail2DescriptionGet.length()) : (0)) > (0);
                    if((dirtyFlags & 0x3000002L) != 0) {
                        if(detail2DescriptionGetLengthGreaterThan0) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                    // read detail2.description.get().length() > 0 ? View.VISIBLE : View.GONE
                    detail2DescriptionVisibility = ((detail2DescriptionGetLengthGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // optionMonth.enabled is only read when optionWeek.enabled is false
        if ((dirtyFlags & 0x100000000000L) != 0) {

                // When the weekly plan is enabled this block is skipped, and slot 11 keeps
                // whatever monthly observable it was last registered to.
                androidx.databinding.ObservableBoolean optionMonthEnabled = null;
                if (optionMonth != null) {
                    // read optionMonth.enabled
                    optionMonthEnabled = optionMonth.enabled;
                }
                updateRegistration(11, optionMonthEnabled);

                // read optionMonth.enabled.get()
                optionMonthEnabledGet = ((optionMonthEnabled != null) ? (optionMonthEnabled.get()) : (false));
        }
        // For example, weekly false and monthly true gives true and sets flag 39. Weekly false and
        // monthly false gives false and sets flag 38, the only case in which the yearly plan is
        // read below.
        if ((dirtyFlags & 0x2469800L) != 0) {

                // read optionWeek.enabled.get() ? true : optionMonth.enabled.get()
                optionWeekOrMonthEnabled = ((optionWeekEnabledGet) ? (true) : (optionMonthEnabledGet));
                if((dirtyFlags & 0x2469800L) != 0) {
                    if(optionWeekOrMonthEnabled) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
        }
        // optionYear.enabled is only read when neither optionWeek nor optionMonth is enabled
        if ((dirtyFlags & 0x4000000000L) != 0) {

                // When either earlier plan is enabled this block is skipped, and slot 15 keeps its
                // previous registration.
                androidx.databinding.ObservableBoolean optionYearEnabled = null;
                if (optionYear != null) {
                    // read optionYear.enabled
                    optionYearEnabled = optionYear.enabled;
                }
                updateRegistration(15, optionYearEnabled);

                // read optionYear.enabled.get()
                optionYearEnabledGet = ((optionYearEnabled != null) ? (optionYearEnabled.get()) : (false));
        }
        // True as soon as any plan in the chain is enabled. With all three variables null, each
        // read gives false, so the other-plans container gets GONE.
        if ((dirtyFlags & 0x2469800L) != 0) {

                // read optionWeek.enabled.get() || optionMonth.enabled.get() ? true : optionYear.enabled.get()
                anyOtherPlanEnabled = ((optionWeekOrMonthEnabled) ? (true) : (optionYearEnabledGet));
                if((dirtyFlags & 0x2469800L) != 0) {
                    if(anyOtherPlanEnabled) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // read anyOtherPlanEnabled ? View.VISIBLE : View.GONE
                otherPlansVisibility = ((anyOtherPlanEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2000000L) != 0) {

            // The listener is attached only on passes that include flag 25, meaning after
            // invalidateAll, and never on ordinary variable changes. The same listener object is
            // reused every time.
            this.cardViewFreeTrial.setOnClickListener(mCallback1);
        }
        // Same mask as the block that computed the three option visibilities, so the three views
        // are always updated together.
        if ((dirtyFlags & 0x2800020L) != 0) {

            // INVISIBLE keeps the free-trial frame's space in the layout while disabled. The
            // option layout, by contrast, is removed with GONE.
            this.frameLayoutFreeTrial.setVisibility(optionEnabledVisibleInvisible);
            this.mProgressBar.setVisibility(optionEnabledGoneVisible);
            this.mOptionLayout.setVisibility(optionEnabledVisibleGone);
        }
        // Each description block sets both the row container's visibility and its text. detail5
        // drives the Ads row, detail3 Conversation, detail4 Synonyms, detail2 Talk and detail1
        // Translate.
        if ((dirtyFlags & 0x2100008L) != 0) {

            this.linearLayoutDetailsAds.setVisibility(detail5DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail5DescriptionView, detail5DescriptionGet);
        }
        if ((dirtyFlags & 0x2200010L) != 0) {

            this.linearLayoutDetailsConversation.setVisibility(detail3DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail3DescriptionView, detail3DescriptionGet);
        }
        if ((dirtyFlags & 0x2082000L) != 0) {

            this.linearLayoutDetailsSynonyms.setVisibility(detail4DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail4DescriptionView, detail4DescriptionGet);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {

            this.linearLayoutDetailsTalk.setVisibility(detail2DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail2DescriptionView, detail2DescriptionGet);
        }
        if ((dirtyFlags & 0x2014000L) != 0) {

            this.linearLayoutDetailsTranslate.setVisibility(detail1DescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDetail1DescriptionView, detail1DescriptionGet);
        }
        // The icons are applied through setSrcCompat with the int read earlier; an absent detail
        // or icon passes 0.
        if ((dirtyFlags & 0x2080040L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mDetail4IconView, detail4IconValue);
        }
        if ((dirtyFlags & 0x2100400L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mDetail5IconView, detail5IconValue);
        }
        if ((dirtyFlags & 0x2010080L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mDetail1IconView, detail1IconValue);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mDetail2IconView, detail2IconValue);
        }
        if ((dirtyFlags & 0x2200004L) != 0) {

            com.sellevex.premium.visual.BindingAdaptersKt.setSrcCompat(this.mDetail3IconView, detail3IconValue);
        }
        // The container is shown when at least one of the weekly, monthly or yearly plans is
        // enabled.
        if ((dirtyFlags & 0x2469800L) != 0) {

            this.relativeLayoutOtherPlans1.setVisibility(otherPlansVisibility);
        }
        // The promotional duration and time unit fill the free-trial texts; the regular time unit
        // sits beside the price.
        if ((dirtyFlags & 0x2800200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeTime, optionDetailedPeriodGetPromotionalDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFreeUnitTime, optionDetailedPeriodGetPromotionalTimeUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewUnitTime, optionDetailedPeriodGetRegularTimeUnit);
        }
        // The regular price goes to textViewPrice and the promotional price to
        // textViewTryFreeTrial.
        if ((dirtyFlags & 0x2800100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrice, optionDetailedPriceGetRegular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTryFreeTrial, optionDetailedPriceGetPromotional);
        }
    }
    /**
     * Called by mCallback1 when the free-trial card is clicked. sourceId is 1, the only callback
     * id this class creates, so it is not checked, and the clicked view is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // option
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        // option != null
        boolean eitherTrueOrFalseOption = false;



        // The option is read from the field once into a local. If it is null, the click is
        // ignored.
        eitherTrueOrFalseOption = (option != null);
        if (eitherTrueOrFalseOption) {



            // The click is forwarded to whichever option was set most recently, even if the view
            // has not yet been rebound to it.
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
        flag 4 (0x10L): detail3.description
        flag 5 (0x20L): option.enabled
        flag 6 (0x40L): detail4.icon
        flag 7 (0x80L): detail1.icon
        flag 8 (0x100L): option.detailedPrice
        flag 9 (0x200L): option.detailedPeriod
        flag 10 (0x400L): detail5.icon
        flag 11 (0x800L): optionMonth.enabled
        flag 12 (0x1000L): optionWeek.enabled
        flag 13 (0x2000L): detail4.description
        flag 14 (0x4000L): detail1.description
        flag 15 (0x8000L): optionYear.enabled
        flag 16 (0x10000L): detail1
        flag 17 (0x20000L): optionYear
        flag 18 (0x40000L): optionWeek
        flag 19 (0x80000L): detail4
        flag 20 (0x100000L): detail5
        flag 21 (0x200000L): detail3
        flag 22 (0x400000L): optionMonth
        flag 23 (0x800000L): option
        flag 24 (0x1000000L): detail2
        flag 25 (0x2000000L): null
        flag 26 (0x4000000L): detail1.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): detail1.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): detail5.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): detail5.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): option.enabled.get() ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): option.enabled.get() ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): option.enabled.get() ? View.GONE : View.VISIBLE
        flag 33 (0x200000000L): option.enabled.get() ? View.GONE : View.VISIBLE
        flag 34 (0x400000000L): optionWeek.enabled.get() || optionMonth.enabled.get() || optionYear.enabled.get() ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): optionWeek.enabled.get() || optionMonth.enabled.get() || optionYear.enabled.get() ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): detail3.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): detail3.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): optionWeek.enabled.get() || optionMonth.enabled.get() ? true : optionYear.enabled.get()
        flag 39 (0x8000000000L): optionWeek.enabled.get() || optionMonth.enabled.get() ? true : optionYear.enabled.get()
        flag 40 (0x10000000000L): detail2.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): detail2.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): detail4.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 43 (0x80000000000L): detail4.description.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 44 (0x100000000000L): optionWeek.enabled.get() ? true : optionMonth.enabled.get()
        flag 45 (0x200000000000L): optionWeek.enabled.get() ? true : optionMonth.enabled.get()
        flag 46 (0x400000000000L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
        flag 47 (0x800000000000L): option.enabled.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
