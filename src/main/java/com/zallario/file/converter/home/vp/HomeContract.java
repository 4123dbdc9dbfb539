/*
 * Pairs the home screen's View, which performs UI actions, permission requests and ad or premium
 * panels, with the Presenter, which receives user and lifecycle events and chooses which View
 * calls to make. Each side depends only on this interface, so HomePresenter can drive any View
 * implementation.
 */
package com.zallario.file.converter.home.vp;

import android.content.Intent;
import android.net.Uri;

import com.sellevex.premium.model.PremiumPanelReason;
import com.zallario.file.converter.BasePresenter;
import com.zallario.file.converter.BaseView;
import com.zallario.file.converter.randombutton.RandomMoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface HomeContract {


    interface View extends BaseView<Presenter> {
        /**
         * HomePresenter passes request code 1 to both permission requests, so a result handler
         * cannot tell them apart by code.
         */
        void requestCameraPermission(int requestCode);

        void requestWriteExternalPermission(int requestCode);

        boolean getGrantedCameraPermission();

        boolean getGrantedWriteExternalPermission();

        /**
         * Items arrive as plain objects, in the order the presenter produced them.
         */
        void showConvertedFileList(List<Object> files);

        void showNativeAdsHistory();

        void removeNativeAdBanner();

        void showPremium();

        void showRate();

        void clickGoPremium();

        void finishActivity();

        void showSettingActivity();

        void showFreeTrialPanel(PremiumPanelReason reason);

        void showInterstitial();

        void showAdBanner();

        void removeNativeAdsHistory();

        void showNonPremiumToolbarLogo();

        void showPremiumToolbarLogo();

        void clickZenvaFenApp();

        void showMoreAppsActivity();

        void showOtherPlansPanel();

        void showPlayStoreForApp(String packageName);

        void clickMoreApp(RandomMoreApp randomMoreApp);

        void showPolicyActivity();

        /**
         * HomePresenter calls this with FileUtil.defaultPath during start.
         */
        void setCurrentFolder(String defaultPath);

        void prepareConversionProcess(Uri uri);

        void prepareUri(Uri incomingUri);
    }

    interface Presenter extends BasePresenter {
        void getItems();

        void onClickSetting();

        void handleIncomingIntent(Intent intent);

        void onGrantWritePermission();

        void onClickBack();

        void onClickRate();

        void onClickExit();

        void processSelection(ArrayList<Uri> selectedFiles);

        void onResume();

        void onClickedZenvaFen();

        void onFinishLoadInterstitialForPremiumScreen();

        void onClickRandomMoreApp(RandomMoreApp randomMoreApp);

        /**
         * Runs launch counting and may show a panel or an interstitial; HomePresenter calls it
         * from start.
         */
        void create();

        void onDestroy();
    }
}
