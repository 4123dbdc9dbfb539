/*
 * Binds a bottom-sheet layout that holds three copies of the same purchase-row layout to three
 * PremiumOptionBinding variables: week, month and year. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock. For each option whose bits are set, it reads the option's enabled flag,
 * re-registers the observer, passes the option to its row and shows the row as VISIBLE or GONE.
 * Each row's own bindings run last. invalidateAll and setLifecycleOwner are passed on to all three
 * rows, so the rows follow this binding's lifecycle.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

public class LibPremiumPriridexBottomSheetConversationPanelBindingImpl extends LibPremiumPriridexBottomSheetConversationPanelBinding  {

    /**
     * Describes the three included rows. mapBindings puts the root in slot 0 and the three rows in
     * slots 1, 2 and 3, out of the six slots the array holds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two guideline view ids to slots 4 and 5, so mapBindings can place those views in
     * the same array as the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_item_purchase", "lib_premium_priridex_item_purchase", "lib_premium_priridex_item_purchase"},
            new int[] {1, 2, 3},
            new int[] {R.layout.lib_premium_priridex_item_purchase,
                R.layout.lib_premium_priridex_item_purchase,
                R.layout.lib_premium_priridex_item_purchase});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
    }

    public LibPremiumPriridexBottomSheetConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the view tree into a six-entry array, then hands it to the private constructor,
        // which unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexBottomSheetConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields; it matches cases 0 through 5 in
        // onFieldChange. The include in slot 2 is passed before slot 1, so which row each field
        // receives depends on this argument order, not on ascending slot numbers.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[2]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[1]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) bindings[3]
            );
        this.bottomSheet.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // Called last, once all fields are assigned, so that the first executeBindings pass
        // applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the full-rebind bit 0x200. The bit is part of every
                // mask that executeBindings tests, so all branches run and the cleared bits are
                // not needed.
                mDirtyFlags = 0x200L;
        }
        // The three rows are invalidated as well, so they also rebind fully on the next pass.
        includeOptionWeek.invalidateAll();
        includeOptionMonth.invalidateAll();
        includeOptionYear.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeOptionWeek.hasPendingBindings()) {
            return true;
        }
        if (includeOptionMonth.hasPendingBindings()) {
            return true;
        }
        if (includeOptionYear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        // Setting the same object again still marks it dirty and causes a rebind.
        this.mOptionYear = OptionYear;
        synchronized(this) {
            // Bit 6 makes the year section re-read enabled and also calls setOption on the year
            // row.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            // Bit 7 covers the month section (mask 0x284) and the month row's setOption (mask
            // 0x280).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            // Bit 8 covers the week section (mask 0x302) and the week row's setOption (mask
            // 0x300).
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner, so any lifecycle-aware bindings in the rows follow this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeOptionWeek.setLifecycleOwner(lifecycleOwner);
        includeOptionMonth.setLifecycleOwner(lifecycleOwner);
        includeOptionYear.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeOptionWeek((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
            case 1 :
                return onChangeOptionWeekEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOptionMonthEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIncludeOptionMonth((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
            case 4 :
                return onChangeIncludeOptionYear((com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding) object, fieldId);
            case 5 :
                return onChangeOptionYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeOptionWeek(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding IncludeOptionWeek, int fieldId) {
        // Only a whole-object change (BR._all) marks this bit. A change to one specific property
        // id returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionWeekEnabled(androidx.databinding.ObservableBoolean OptionWeekEnabled, int fieldId) {
        // Sets bit 1. executeBindings then re-reads week enabled and updates the week row's
        // visibility without calling setOption again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionMonthEnabled(androidx.databinding.ObservableBoolean OptionMonthEnabled, int fieldId) {
        // Sets bit 2, which matches the month visibility mask 0x284.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOptionMonth(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding IncludeOptionMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOptionYear(com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBinding IncludeOptionYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionYearEnabled(androidx.databinding.ObservableBoolean OptionYearEnabled, int fieldId) {
        // Sets bit 5. Example: year enabled flips and this sets 0x20; 0x20 & 0x260 is non-zero, so
        // the next pass reads the value again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically. A change that arrives during the pass sets
        // fresh bits, which the next pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        int optionYearVisibility = 0;
        androidx.databinding.ObservableBoolean optionMonthEnabled = null;
        int optionMonthVisibility = 0;
        androidx.databinding.ObservableBoolean optionYearEnabled = null;
        androidx.databinding.ObservableBoolean optionWeekEnabled = null;
        boolean optionYearEnabledGet = false;
        int optionWeekVisibility = 0;
        boolean optionMonthEnabledGet = false;
        boolean optionWeekEnabledGet = false;

        // Runs on a full rebind (0x200), a new year option (0x40) or a year enabled change (0x20).
        if ((dirtyFlags & 0x260L) != 0) {

                if (optionYear != null) {
                    // read optionYear.enabled
                    optionYearEnabled = optionYear.enabled;
                }
                // Moves observation in slot 5 to the current observable, or drops it when that
                // observable is null, so later flips come back as field 5.
                updateRegistration(5, optionYearEnabled);

                // When the option or its enabled field is null, the value stays false and the row
                // ends up GONE.
                if (optionYearEnabled != null) {
                    // read optionYear.enabled.get()
                    optionYearEnabledGet = optionYearEnabled.get();
                }
            if((dirtyFlags & 0x260L) != 0) {
                if(optionYearEnabledGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read optionYear.enabled.get() ? View.VISIBLE : View.GONE
                optionYearVisibility = ((optionYearEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Month section: runs on a full rebind, a new month option (0x80) or a month enabled
        // change (0x4).
        if ((dirtyFlags & 0x284L) != 0) {

                if (optionMonth != null) {
                    // read optionMonth.enabled
                    optionMonthEnabled = optionMonth.enabled;
                }
                updateRegistration(2, optionMonthEnabled);

                if (optionMonthEnabled != null) {
                    // read optionMonth.enabled.get()
                    optionMonthEnabledGet = optionMonthEnabled.get();
                }
            if((dirtyFlags & 0x284L) != 0) {
                if(optionMonthEnabledGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read optionMonth.enabled.get() ? View.VISIBLE : View.GONE
                optionMonthVisibility = ((optionMonthEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Week section: runs on a full rebind, a new week option (0x100) or a week enabled change
        // (0x2).
        if ((dirtyFlags & 0x302L) != 0) {

                if (optionWeek != null) {
                    // read optionWeek.enabled
                    optionWeekEnabled = optionWeek.enabled;
                }
                updateRegistration(1, optionWeekEnabled);

                if (optionWeekEnabled != null) {
                    // read optionWeek.enabled.get()
                    optionWeekEnabledGet = optionWeekEnabled.get();
                }
            if((dirtyFlags & 0x302L) != 0) {
                if(optionWeekEnabledGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read optionWeek.enabled.get() ? View.VISIBLE : View.GONE
                optionWeekVisibility = ((optionWeekEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A row receives a new option only when that variable was replaced or on a full rebind,
        // not when only its enabled flag changed.
        if ((dirtyFlags & 0x280L) != 0) {

            this.includeOptionMonth.setOption(optionMonth);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            this.includeOptionMonth.getRoot().setVisibility(optionMonthVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.includeOptionWeek.setOption(optionWeek);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.includeOptionWeek.getRoot().setVisibility(optionWeekVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.includeOptionYear.setOption(optionYear);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            this.includeOptionYear.getRoot().setVisibility(optionYearVisibility);
        }
        // The rows are run after their options and visibility are set here, so each row binds the
        // option it just received.
        executeBindingsOn(includeOptionWeek);
        executeBindingsOn(includeOptionMonth);
        executeBindingsOn(includeOptionYear);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeOptionWeek
        flag 1 (0x2L): optionWeek.enabled
        flag 2 (0x4L): optionMonth.enabled
        flag 3 (0x8L): includeOptionMonth
        flag 4 (0x10L): includeOptionYear
        flag 5 (0x20L): optionYear.enabled
        flag 6 (0x40L): optionYear
        flag 7 (0x80L): optionMonth
        flag 8 (0x100L): optionWeek
        flag 9 (0x200L): null (full rebind)
        flag 10 (0x400L): optionWeek.enabled.get() == false
        flag 11 (0x800L): optionWeek.enabled.get() == true
        flag 12 (0x1000L): optionMonth.enabled.get() == false
        flag 13 (0x2000L): optionMonth.enabled.get() == true
        flag 14 (0x4000L): optionYear.enabled.get() == false
        flag 15 (0x8000L): optionYear.enabled.get() == true
    flag mapping end*/
}
