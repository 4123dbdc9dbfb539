/*
 * Binding for the conversation panel activity, whose root LinearLayout includes the content panel
 * and the bottom sheet. Each setter stores its value, sets that variable's bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, forwards each
 * changed value to the included bindings, and runs their bindings. Bit 0x800 stands for a full
 * rebind and appears in every forwarding mask. Pending work in either include also counts as
 * pending for this binding.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.BR;
import com.zenvafen.premium.R;

/**
 * Binds the conversation panel activity: the content layout gets the free-trial year as its option,
 * the week, month and year options and the five details; the bottom sheet gets the week, month and
 * year options.
 */
public class LibPremiumPriridexActivityConversationPanelBindingImpl extends LibPremiumPriridexActivityConversationPanelBinding  {

    /**
     * The include table is read by mapBindings; no other views have ids, so sViewsWithIds is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root layout, 1 the included content and 2 the included bottom sheet.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Indexes 1 and 2 decide where mapBindings places each include in the bindings array,
        // which the private constructor reads back as bindings[1] and bindings[2].
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_priridex_content_conversation_panel", "lib_premium_priridex_bottom_sheet_conversation_panel"},
            new int[] {1, 2},
            new int[] {R.layout.lib_premium_priridex_content_conversation_panel,
                R.layout.lib_premium_priridex_bottom_sheet_conversation_panel});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point used by DataBinderMapperImpl; mapBindings walks the root and fills a three-slot
     * array that matches sIncludes.
     */
    public LibPremiumPriridexActivityConversationPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexActivityConversationPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, one per include (onFieldChange ids 0 and 1).
        super(bindingComponent, root, 2
            , (com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) bindings[2]
            , (com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has been used by mapping, so it is cleared once the bindings array
        // exists.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the root can be traced back to it.
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push every variable into the
        // includes, null values included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit, included in every mask of executeBindings.
                mDirtyFlags = 0x800L;
        }
        // The includes are invalidated too, so each one also rebinds everything on its next pass.
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the includes as well, so a caller waiting for no pending bindings also waits for
        // them.
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, such as BR.option, BR.countDown,
        // BR.vm or BR.detail6, so callers can tell that the variable was ignored.
        boolean variableSet = true;
        if (BR.optionYearTrial == variableId) {
            // The casts are unchecked: a value of the wrong type for an id throws
            // ClassCastException.
            setOptionYearTrial((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionYearTrial(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYearTrial) {
        // Every setter follows the same steps: store the field, set its bit under the lock, notify
        // observers of this binding, and schedule a rebind. Example: setOptionWeek sets 0x8, which
        // executeBindings later tests with the mask 0x808.
        this.mOptionYearTrial = OptionYearTrial;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.optionYearTrial);
        super.requestRebind();
    }
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on, so the includes observe with the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding) object, fieldId);
        }
        // Any other slot reports no change.
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-object change (_all) counts. Bit 0x1 matches no forwarding mask in
        // executeBindings, so it forwards nothing and only keeps mDirtyFlags non-zero until the
        // next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding LayoutBottomSheet, int fieldId) {
        // Same rule for the bottom sheet, using bit 0x2.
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
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets a bit that survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are taken. A setter that runs in between is forwarded
        // now with its new value, and again on the next pass.
        com.sellevex.premium.visual.PremiumOptionBinding optionYearTrial = mOptionYearTrial;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        // batch finished
        if ((dirtyFlags & 0x804L) != 0) {

            // Each mask combines one variable's bit with 0x800; for example, 0x804 fires for
            // optionYearTrial or for a full rebind.
            this.layoutConversationPanelContent.setOption(optionYearTrial);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            // Week, month and year go to both includes under a single mask, so the two stay in
            // step.
            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
            this.layoutBottomSheet.setOptionWeek(optionWeek);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
            this.layoutBottomSheet.setOptionMonth(optionMonth);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.layoutConversationPanelContent.setOptionYear(optionYear);
            this.layoutBottomSheet.setOptionYear(optionYear);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.layoutConversationPanelContent.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.layoutConversationPanelContent.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.layoutConversationPanelContent.setDetail3(detail3);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Example: 0xa00 is 0x800 | 0x200, so detail4 is forwarded on a full rebind or after
            // setDetail4.
            this.layoutConversationPanelContent.setDetail4(detail4);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.layoutConversationPanelContent.setDetail5(detail5);
        }
        // Runs the includes' pending bindings right after they receive their new values, so one
        // pass updates the whole tree.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): optionYearTrial
        flag 3 (0x8L): optionWeek
        flag 4 (0x10L): optionMonth
        flag 5 (0x20L): optionYear
        flag 6 (0x40L): detail1
        flag 7 (0x80L): detail2
        flag 8 (0x100L): detail3
        flag 9 (0x200L): detail4
        flag 10 (0x400L): detail5
        flag 11 (0x800L): null (full rebind)
    flag mapping end*/
}
