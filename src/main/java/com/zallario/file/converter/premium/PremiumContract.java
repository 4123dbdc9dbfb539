/*
 * Pairs the premium screen's view and presenter interfaces: the view shows dialogs and prices and
 * launches purchases, while the presenter receives clicks and billing outcomes and picks which
 * view method to call.
 */
package com.zallario.file.converter.premium;

import com.zallario.file.converter.BasePresenter;
import com.zallario.file.converter.BaseView;

public interface PremiumContract {

    interface View extends BaseView<Presenter> {
        void showPurchaseSuccess();

        void showPurchaseNotAvailable();

        void showPurchaseFail();

        void launchPurchaseOneMonth();

        void launchPurchaseOneYear();

        void close();

        void updateSubscription();
    }

    interface Presenter extends BasePresenter {
        void onClickedOneMonthPremium();

        void onClickedOneYearPremium();

        void onFinishedLoadingBilling();

        void onFailedShowPremium();

        void onClickedClose();

        void onSuccessPurchase();

        void onFailedPurchase();
    }
}
