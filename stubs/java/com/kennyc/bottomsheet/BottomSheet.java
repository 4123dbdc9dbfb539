// Stand-in for the maker's fork of the Kennyc BottomSheet library: a bottom sheet that lists the visible
// items of a menu resource under an optional title and an optional native-ad slot, reports the chosen
// item and closes. Its ads delegate is injected through the Application's BottomSheetSubcomponent.
package com.kennyc.bottomsheet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;
import com.kennyc.bottomsheet.di.AppWithBottomSheet;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;

import javax.inject.Inject;

public class BottomSheet extends BottomSheetDialog {

    @Inject
    BottomSheetAdsDelegate adsDelegate;

    private final BottomSheetListener listener;
    private NativeAdMediationDelegate adDelegate;
    private int dismissEvent = BottomSheetListener.DISMISS_EVENT_MANUAL;

    private BottomSheet(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        Context app = builder.context.getApplicationContext();
        if (app instanceof AppWithBottomSheet) {
            ((AppWithBottomSheet) app).getBottomSheetSubcomponent().inject(this);
        }
        setContentView(createContent(builder));
        setOnShowListener(dialog -> {
            if (listener != null) listener.onSheetShown(this, null);
        });
    }

    private ScrollView createContent(Builder builder) {
        Context context = getContext();
        int padding = dp(16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, dp(8), 0, dp(8));

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setPadding(padding, padding, padding, padding);
            content.addView(title);
        }

        if (builder.adUnitId != null && adsDelegate != null) {
            RelativeLayout adSlot = new RelativeLayout(context);
            content.addView(adSlot);
            adDelegate = adsDelegate.getNativeAd(adSlot, builder.adUnitId);
            adDelegate.onCreate(context);
            adDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
                @Override
                public void onAdLoaded(NativeAdDelegate delegate) {
                }

                @Override
                public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError adLoadError) {
                }
            });
        }

        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(builder.sheetRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            // The row carries the item id, so it can be found like the menu item.
            row.setId(item.getItemId());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(48));
            row.setPadding(padding, 0, padding, 0);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSheetItemSelected(this, item, null);
                dismissEvent = BottomSheetListener.DISMISS_EVENT_ITEM_SELECTED;
                dismiss();
            });
            content.addView(row);
        }

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        return scrollView;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    public void dismiss() {
        if (isShowing() && listener != null) listener.onSheetDismissed(this, null, dismissEvent);
        if (adDelegate != null) {
            adDelegate.onDestroy();
            adDelegate = null;
        }
        super.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private int sheetRes;
        private CharSequence title;
        private String adUnitId;
        private BottomSheetListener listener;

        public Builder(@NonNull Context context) {
            this(context, 0);
        }

        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        public Builder setSheet(int sheetRes) {
            this.sheetRes = sheetRes;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.title = context.getString(titleRes);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** The native ad unit shown above the items. */
        public Builder setAd(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(this);
        }

        public BottomSheet show() {
            BottomSheet bottomSheet = create();
            bottomSheet.show();
            return bottomSheet;
        }
    }
}
