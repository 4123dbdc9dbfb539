/*
 * Gives typed access to every view of the limited-offer premium layout and to the values that
 * layout binds. Both inflate and bind build an instance through ViewDataBinding with this layout
 * resource. The constructor then stores each widget reference exactly once in a final field. A
 * single option and six detail values come in through abstract setters and are read back from
 * protected fields, which the layout's bound expressions observe.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * Binding for the lib_premium_priridex_activity_limited_offer_premium layout. It holds one purchase
 * option and six details, not several options. All its views are plain widgets, so unlike the
 * conversation panel it registers no included bindings.
 */
public abstract class LibPremiumPriridexActivityLimitedOfferPremiumBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. It is assigned once in the constructor and keeps
   * pointing at the same widget of the inflated layout, so callers may hold on to it.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewLimitedOfferBackground;

  @NonNull
  public final CardView cardViewFreeTrial;

  @NonNull
  public final ConstraintLayout constraintLayoutFreeTrial;

  @NonNull
  public final FrameLayout frameLayoutFreeTrial;

  /**
   * The positions of these horizontal guidelines are set in the layout resource. These fields only
   * expose the Guideline objects, and their names do not set where they sit.
   */
  @NonNull
  public final Guideline guidelineHorizontal05Percent;

  @NonNull
  public final Guideline guidelineHorizontal10Percent;

  @NonNull
  public final Guideline guidelineHorizontal20Percent;

  @NonNull
  public final Guideline guidelineHorizontal80Percent;

  @NonNull
  public final Guideline guidelineHorizontal90Percent;

  @NonNull
  public final Guideline guidelineHorizontal95Percent;

  /**
   * imageViewMedal is a plain ImageView, while the other image fields are AppCompatImageView. Code
   * that needs AppCompat-specific methods can only use the latter.
   */
  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final AppCompatImageView imageViewInfoSymetry;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewMedal;

  @NonNull
  public final LinearLayout linearLayoutInfoMessage;

  @NonNull
  public final LinearLayout linearLayoutTable;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  /**
   * All text fields are final. Text updates go through these same instances or through the
   * layout's bound expressions, never by replacing the fields.
   */
  @NonNull
  public final TextView textViewAutomaticallyRenews;

  @NonNull
  public final TextView textViewFreeTime;

  @NonNull
  public final TextView textViewFreeUnitTime;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewThen;

  @NonNull
  public final TextView textViewTryFreeTrial;

  @NonNull
  public final TextView textViewUnitTime;

  /**
   * Holds the single purchase option for this screen and is null until setOption is called.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * Six detail slots, one more than the conversation panel binding declares. Each starts null.
   */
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

  @Bindable
  protected PremiumDetailBinding mDetail6;

  /**
   * Takes every view in a fixed positional order. Swapping two arguments of the same type, such as
   * two TextViews, still compiles but wires the wrong widget to each field.
   */
  protected LibPremiumPriridexActivityLimitedOfferPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewLimitedOfferBackground,
      CardView cardViewFreeTrial, ConstraintLayout constraintLayoutFreeTrial,
      FrameLayout frameLayoutFreeTrial, Guideline guidelineHorizontal05Percent,
      Guideline guidelineHorizontal10Percent, Guideline guidelineHorizontal20Percent,
      Guideline guidelineHorizontal80Percent, Guideline guidelineHorizontal90Percent,
      Guideline guidelineHorizontal95Percent, AppCompatImageView imageViewClose,
      AppCompatImageView imageViewInfo, AppCompatImageView imageViewInfoSymetry,
      AppCompatImageView imageViewLogo, ImageView imageViewMedal,
      LinearLayout linearLayoutInfoMessage, LinearLayout linearLayoutTable,
      RelativeLayout relativeLayoutInfo, TextView textViewAutomaticallyRenews,
      TextView textViewFreeTime, TextView textViewFreeUnitTime, TextView textViewPrice,
      TextView textViewPrivacyPolicy, TextView textViewTermsOfUse, TextView textViewThen,
      TextView textViewTryFreeTrial, TextView textViewUnitTime) {
    // The binding component and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewLimitedOfferBackground = appCompatImageViewLimitedOfferBackground;
    this.cardViewFreeTrial = cardViewFreeTrial;
    this.constraintLayoutFreeTrial = constraintLayoutFreeTrial;
    this.frameLayoutFreeTrial = frameLayoutFreeTrial;
    this.guidelineHorizontal05Percent = guidelineHorizontal05Percent;
    this.guidelineHorizontal10Percent = guidelineHorizontal10Percent;
    this.guidelineHorizontal20Percent = guidelineHorizontal20Percent;
    this.guidelineHorizontal80Percent = guidelineHorizontal80Percent;
    this.guidelineHorizontal90Percent = guidelineHorizontal90Percent;
    this.guidelineHorizontal95Percent = guidelineHorizontal95Percent;
    this.imageViewClose = imageViewClose;
    this.imageViewInfo = imageViewInfo;
    this.imageViewInfoSymetry = imageViewInfoSymetry;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMedal = imageViewMedal;
    this.linearLayoutInfoMessage = linearLayoutInfoMessage;
    this.linearLayoutTable = linearLayoutTable;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.textViewAutomaticallyRenews = textViewAutomaticallyRenews;
    this.textViewFreeTime = textViewFreeTime;
    this.textViewFreeUnitTime = textViewFreeUnitTime;
    this.textViewPrice = textViewPrice;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewThen = textViewThen;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
    this.textViewUnitTime = textViewUnitTime;
  }

  /**
   * Abstract and accepts null. getOption returns mOption directly, so an implementation must
   * assign that field or the getter keeps returning the previous value.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  /**
   * The six detail setters follow the option's pattern: each is abstract, accepts null, and is
   * paired with a getter that returns its protected field.
   */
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

  public abstract void setDetail6(@Nullable PremiumDetailBinding detail6);

  @Nullable
  public PremiumDetailBinding getDetail6() {
    return mDetail6;
  }

  /**
   * Defaults the component to DataBindingUtil.getDefaultComponent, which is null unless one has
   * been set.
   */
  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null but attachToRoot is false, root still supplies layout params for the
    // returned view. When root is null, those params are dropped.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation, the same as root null with attachToRoot false. The caller must attach
    // the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, null, false, component);
  }

  /**
   * Binds a view that already exists and must have been inflated from this layout.
   */
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id explicitly and casts the result, so the view has to belong to this
    // layout for the cast to hold.
    return (LibPremiumPriridexActivityLimitedOfferPremiumBinding)bind(component, view, R.layout.lib_premium_priridex_activity_limited_offer_premium);
  }
}
