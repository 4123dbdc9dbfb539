/*
 * Declares the abstract binding type for the content conversation panel layout. It keeps a final
 * reference to each of that layout's views and nine bindable variables: four purchase options and
 * five details. The static inflate and bind methods inflate or attach
 * R.layout.lib_premium_priridex_content_conversation_panel through ViewDataBinding and cast the
 * result to this type. The non-deprecated overloads pass DataBindingUtil's default component. Each
 * variable has a concrete getter that reads its protected field, while the setters are abstract,
 * so a subclass controls how a new value reaches the views.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * Holds no binding logic of its own. The view fields are fixed in the constructor, and the
 * variables change only through the abstract setters.
 */
public abstract class LibPremiumPriridexContentConversationPanelBinding extends ViewDataBinding {

    public static LibPremiumPriridexContentConversationPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root with the default component. Whether the view is added to root
        // follows attachToRoot, as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexContentConversationPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that inflateInternal returns the binding for this layout id, since that
        // id is the one passed in.
        return (LibPremiumPriridexContentConversationPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, root, attachToRoot, component);
    }
    public static LibPremiumPriridexContentConversationPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view without a parent: root is null and attachToRoot is false, so the caller
        // must add the view to a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexContentConversationPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parented overload, but with no container and an explicit component.
        return (LibPremiumPriridexContentConversationPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, null, false, component);
    }
    public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view) {
        // The view must be the root of lib_premium_priridex_content_conversation_panel.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the base bind with this layout's id. The result is cast to this type, as in
        // inflate.
        return (LibPremiumPriridexContentConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_content_conversation_panel);
    }

    /**
     * The variable fields are protected so subclass setters can write them. Each stays null until
     * its setter runs, and the getters return the stored reference as is.
     */
    @Bindable
    protected PremiumOptionBinding mOption;
    @Bindable
    protected PremiumOptionBinding mOptionWeek;
    @Bindable
    protected PremiumOptionBinding mOptionMonth;
    @Bindable
    protected PremiumOptionBinding mOptionYear;
    /**
     * Five detail variables of one type. Which detail feeds which view is decided in the subclass,
     * not here.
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
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageViewLimitedOfferBackground;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewFreeTrial;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutFreeTrial;
    @NonNull
    public final FrameLayout frameLayoutFreeTrial;
    /**
     * Six horizontal guidelines. The percentages in the names come from the layout; this class
     * only keeps the references.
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
     * The close and logo images are AppCompat views, while the medal is a plain ImageView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewLogo;
    @NonNull
    public final ImageView imageViewMedal;
    /**
     * Six LinearLayout references, including one whose name says relative layout. The declared
     * type here is what callers get.
     */
    @NonNull
    public final LinearLayout linearLayoutDetailsAds;
    @NonNull
    public final LinearLayout linearLayoutDetailsConversation;
    @NonNull
    public final LinearLayout linearLayoutDetailsSynonyms;
    @NonNull
    public final LinearLayout linearLayoutDetailsTalk;
    @NonNull
    public final LinearLayout linearLayoutDetailsTranslate;
    @NonNull
    public final LinearLayout linearLayoutTable;
    @NonNull
    public final LinearLayout relativeLayoutInfo;
    /**
     * Text views. The field whose name suggests other plans is declared as a TextView.
     */
    @NonNull
    public final TextView relativeLayoutOtherPlans1;
    @NonNull
    public final TextView textViewFreeTime;
    @NonNull
    public final TextView textViewFreeUnitTime;
    @NonNull
    public final TextView textViewMoreWithPremium;
    @NonNull
    public final TextView textViewPrice;
    @NonNull
    public final TextView textViewThen;
    @NonNull
    public final TextView textViewTryFreeTrial;
    @NonNull
    public final TextView textViewUnitTime;

    /**
     * Arguments are assigned in the order they are declared. _localFieldCount goes to super and
     * sets how many observable slots the subclass can register.
     */
    protected LibPremiumPriridexContentConversationPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageViewLimitedOfferBackground
        , androidx.cardview.widget.CardView cardViewFreeTrial
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayoutFreeTrial
        , FrameLayout frameLayoutFreeTrial
        , Guideline guidelineHorizontal05Percent
        , Guideline guidelineHorizontal10Percent
        , Guideline guidelineHorizontal20Percent
        , Guideline guidelineHorizontal80Percent
        , Guideline guidelineHorizontal90Percent
        , Guideline guidelineHorizontal95Percent
        , androidx.appcompat.widget.AppCompatImageView imageViewClose
        , androidx.appcompat.widget.AppCompatImageView imageViewLogo
        , ImageView imageViewMedal
        , LinearLayout linearLayoutDetailsAds
        , LinearLayout linearLayoutDetailsConversation
        , LinearLayout linearLayoutDetailsSynonyms
        , LinearLayout linearLayoutDetailsTalk
        , LinearLayout linearLayoutDetailsTranslate
        , LinearLayout linearLayoutTable
        , LinearLayout relativeLayoutInfo
        , TextView relativeLayoutOtherPlans1
        , TextView textViewFreeTime
        , TextView textViewFreeUnitTime
        , TextView textViewMoreWithPremium
        , TextView textViewPrice
        , TextView textViewThen
        , TextView textViewTryFreeTrial
        , TextView textViewUnitTime
    ) {
        // super runs first, so the base binding is ready before any view field is set.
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
        this.imageViewLogo = imageViewLogo;
        this.imageViewMedal = imageViewMedal;
        this.linearLayoutDetailsAds = linearLayoutDetailsAds;
        this.linearLayoutDetailsConversation = linearLayoutDetailsConversation;
        this.linearLayoutDetailsSynonyms = linearLayoutDetailsSynonyms;
        this.linearLayoutDetailsTalk = linearLayoutDetailsTalk;
        this.linearLayoutDetailsTranslate = linearLayoutDetailsTranslate;
        this.linearLayoutTable = linearLayoutTable;
        this.relativeLayoutInfo = relativeLayoutInfo;
        this.relativeLayoutOtherPlans1 = relativeLayoutOtherPlans1;
        this.textViewFreeTime = textViewFreeTime;
        this.textViewFreeUnitTime = textViewFreeUnitTime;
        this.textViewMoreWithPremium = textViewMoreWithPremium;
        this.textViewPrice = textViewPrice;
        this.textViewThen = textViewThen;
        this.textViewTryFreeTrial = textViewTryFreeTrial;
        this.textViewUnitTime = textViewUnitTime;
    }

    /**
     * Abstract, like every setter here. getOption only reads the protected field that an
     * implementation is expected to write.
     */
    public abstract void setOption(@Nullable PremiumOptionBinding Option);
    @Nullable
    public PremiumOptionBinding getOption() {
        return mOption;
    }

    /**
     * Week, month and year follow the same pattern as option: an abstract setter plus a getter on
     * the stored field.
     */
    public abstract void setOptionWeek(@Nullable PremiumOptionBinding OptionWeek);
    @Nullable
    public PremiumOptionBinding getOptionWeek() {
        return mOptionWeek;
    }

    public abstract void setOptionMonth(@Nullable PremiumOptionBinding OptionMonth);
    @Nullable
    public PremiumOptionBinding getOptionMonth() {
        return mOptionMonth;
    }

    public abstract void setOptionYear(@Nullable PremiumOptionBinding OptionYear);
    @Nullable
    public PremiumOptionBinding getOptionYear() {
        return mOptionYear;
    }

    /**
     * The five detail setters are abstract as well. Each getter returns null until its detail has
     * been set.
     */
    public abstract void setDetail1(@Nullable PremiumDetailBinding Detail1);
    @Nullable
    public PremiumDetailBinding getDetail1() {
        return mDetail1;
    }

    public abstract void setDetail2(@Nullable PremiumDetailBinding Detail2);
    @Nullable
    public PremiumDetailBinding getDetail2() {
        return mDetail2;
    }

    public abstract void setDetail3(@Nullable PremiumDetailBinding Detail3);
    @Nullable
    public PremiumDetailBinding getDetail3() {
        return mDetail3;
    }

    public abstract void setDetail4(@Nullable PremiumDetailBinding Detail4);
    @Nullable
    public PremiumDetailBinding getDetail4() {
        return mDetail4;
    }

    public abstract void setDetail5(@Nullable PremiumDetailBinding Detail5);
    @Nullable
    public PremiumDetailBinding getDetail5() {
        return mDetail5;
    }

}
