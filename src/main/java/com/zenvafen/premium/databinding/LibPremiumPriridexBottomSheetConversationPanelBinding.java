/*
 * Holds the views of the bottom sheet that lists purchase rows, plus the three option values the
 * sheet binds. The constructor stores the sheet container, two guidelines and three item bindings.
 * It registers each item binding as contained so that its rebinds go through this binding. Values
 * arrive through abstract setters and are read back from protected fields. The conversation panel
 * binding holds this type as its layoutBottomSheet field and declares setters with the same option
 * names.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * Binding for the lib_premium_priridex_bottom_sheet_conversation_panel layout. Its three purchase
 * rows are includes of one item binding type, one each for week, month and year.
 */
public abstract class LibPremiumPriridexBottomSheetConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * All three rows share one binding type, so they use the same item layout and differ only in
   * what is bound to them.
   */
  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding includeOptionMonth;

  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding includeOptionWeek;

  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding includeOptionYear;

  /**
   * Option values for the three rows. Each stays null until its setter is called.
   */
  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * The parameters list month before week, unlike the setters below, so match arguments by name
   * when editing.
   */
  protected LibPremiumPriridexBottomSheetConversationPanelBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout bottomSheet, Guideline guidelineLeft,
      Guideline guidelineRight, LibPremiumPriridexItemPurchaseBinding includeOptionMonth,
      LibPremiumPriridexItemPurchaseBinding includeOptionWeek,
      LibPremiumPriridexItemPurchaseBinding includeOptionYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.includeOptionMonth = includeOptionMonth;
    // Registering each include routes the rebinds it requests through this binding, keeping its
    // updates tied to this parent.
    setContainedBinding(this.includeOptionMonth);
    this.includeOptionWeek = includeOptionWeek;
    setContainedBinding(this.includeOptionWeek);
    this.includeOptionYear = includeOptionYear;
    setContainedBinding(this.includeOptionYear);
  }

  /**
   * Abstract and accepts null. getOptionWeek returns mOptionWeek, so an implementation must store
   * into that field. The same holds for the month and year setters.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been set.
   */
  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The returned view is detached, and root
    // layout params from the XML are not applied.
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, and the cast in the next method
   * relies on that.
   */
  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumPriridexBottomSheetConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
  }
}
