/*
 * Gives typed Java access to the conversation panel screen's layout and to the values it displays.
 * Every static inflate and bind method ends in ViewDataBinding with this screen's layout resource.
 * Each path returns an instance whose constructor stores the two included sub-bindings and links
 * them to this one. Callers pass option and detail values to the abstract setters and read them
 * back through getters that only return the protected fields.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * Binding for the lib_premium_priridex_activity_conversation_panel layout. It owns two included
 * bindings and nine bindable values: four purchase options and five details.
 */
public abstract class LibPremiumPriridexActivityConversationPanelBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same include for the life of
   * this binding.
   */
  @NonNull
  public final LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet;

  @NonNull
  public final LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent;

  @Bindable
  protected PremiumOptionBinding mOptionYearTrial;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  /**
   * Only subclasses can call this. The component and field count pass to the base class unchanged,
   * and the two includes arrive already built.
   */
  protected LibPremiumPriridexActivityConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet,
      LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    // setContainedBinding links the include to this binding so that a rebind the include requests
    // is routed through this parent.
    setContainedBinding(this.layoutBottomSheet);
    this.layoutConversationPanelContent = layoutConversationPanelContent;
    setContainedBinding(this.layoutConversationPanelContent);
  }

  /**
   * Abstract and accepts null. getOptionYearTrial only reads mOptionYearTrial, so an
   * implementation must write that field for the getter to see the new value. The same holds for
   * each setter below.
   */
  public abstract void setOptionYearTrial(@Nullable PremiumOptionBinding optionYearTrial);

  @Nullable
  public PremiumOptionBinding getOptionYearTrial() {
    return mOptionYearTrial;
  }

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

  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  /**
   * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent has been
   * called.
   */
  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout is inflated into root only when attachToRoot is true. With a null root, the
    // layout params declared on the XML root view are not applied.
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, which must come from this layout for the cast below to
   * hold.
   */
  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LibPremiumPriridexActivityConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_activity_conversation_panel);
  }
}
