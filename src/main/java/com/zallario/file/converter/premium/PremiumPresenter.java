/*
 * Passes each premium screen event straight to the matching view call; the only side effect is
 * recording a subscription after a successful purchase.
 */
package com.zallario.file.converter.premium;

import android.support.annotation.NonNull;

import com.zallario.file.converter.util.PrefUtil;

public class PremiumPresenter implements PremiumContract.Presenter {

    private PremiumContract.View premiumView;

    public PremiumPresenter(@NonNull PremiumContract.View premiumView) {
        this.premiumView = premiumView;

        this.premiumView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickedOneMonthPremium() {
        premiumView.launchPurchaseOneMonth();
    }

    @Override
    public void onClickedOneYearPremium() {
        premiumView.launchPurchaseOneYear();
    }

    @Override
    public void onFinishedLoadingBilling() {
        premiumView.updateSubscription();
    }

    @Override
    public void onFailedShowPremium() {
        // A missing SKU shows up as the not-available notice.
        premiumView.showPurchaseNotAvailable();
    }

    @Override
    public void onClickedClose() {
        // Leaves the ad or no-ad decision to the view's close().
        premiumView.close();
    }

    @Override
    public void onSuccessPurchase() {
        // The flag is saved before the dialog, so pressing OK in the dialog finishes the screen
        // without an interstitial.
        PrefUtil.setHasSubscription(true);
        premiumView.showPurchaseSuccess();
    }

    @Override
    public void onFailedPurchase() {
        premiumView.showPurchaseFail();
    }
}
