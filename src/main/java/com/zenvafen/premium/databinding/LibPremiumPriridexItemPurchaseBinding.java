/*
 * Declares the abstract binding for one purchase row: a background image, a text view, a spacer
 * view and one bindable PremiumOptionBinding. The static inflate and bind methods load or attach
 * R.layout.lib_premium_priridex_item_purchase and cast the result to this type. The bottom-sheet
 * binding includes this layout three times and gives each row its option through setOption.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * The only variable is mOption. The row's views are fixed when it is constructed.
 */
public abstract class LibPremiumPriridexItemPurchaseBinding extends ViewDataBinding {

    public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal returns the binding for the layout id passed in.
        return (LibPremiumPriridexItemPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, root, attachToRoot, component);
    }
    public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates a row without a parent; the caller must add it to a container.
        return (LibPremiumPriridexItemPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, null, false, component);
    }
    public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view through the base bind, using this row's layout id.
        return (LibPremiumPriridexItemPurchaseBinding)bind(component, view, R.layout.lib_premium_priridex_item_purchase);
    }

    /**
     * Null until setOption runs. getOption returns the stored reference without copying it.
     */
    @Bindable
    protected PremiumOptionBinding mOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageViewText1Background;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View viewTextViewMarginBottom;

    protected LibPremiumPriridexItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageViewText1Background
        , TextView textView
        , View viewTextViewMarginBottom
    ) {
        // super runs before the three view fields are assigned. _localFieldCount sets how many
        // observable slots the subclass can use.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageViewText1Background = appCompatImageViewText1Background;
        this.textView = textView;
        this.viewTextViewMarginBottom = viewTextViewMarginBottom;
    }

    /**
     * Abstract, so the subclass decides how a new option reaches the text and background views.
     */
    public abstract void setOption(@Nullable PremiumOptionBinding Option);
    @Nullable
    public PremiumOptionBinding getOption() {
        return mOption;
    }

}
