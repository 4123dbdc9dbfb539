/*
 * Defines the view and presenter pair for a settings screen built on an MVP base view. The
 * presenter receives the screen's user events. The view exposes what the presenter can trigger in
 * response: dialogs or pages, launching other apps by package name, showing the chosen save
 * folder, and the write-storage permission flow.
 */
package com.zallario.file.converter.settings.vp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SettingsContract {

    interface View extends MvpView {

        void showSelectDefaultDirectory();

        void showContactUs();

        void showMoreApp();

        void showWebsite();

        void showPrivacyPolicy();

        void launchApp(String packageName);

        void hideNativeAds();

        void showDefaultDirectoryPath(String path);

        void requestWriteExternalPermission(int permissionCode);

        /**
         * The presenter queries this before folder selection to choose between showing the picker
         * and requesting the permission.
         */
        boolean getGrantedWriteExternalPermission();

        void showDenyPermissionAdviceDialog();

        void showAppSetting();

        void manageAdsOptions();

        void showPurchaseNotAvailable();

        void showPurchaseSuccess();
    }

    interface Presenter {

        void onClickDefaultDirectory();

        void onClickSelectDefaultDirectory(String path);

        void onClickScanner();

        void onClickImageConverter();

        void onClickMusicConverter();

        void onClickVideoConverter();

        void onClickPDFConverter();

        void onClickMoreApps();

        void onClickWebsite();

        void onClickPrivacyPolicy();

        void onClickContactUs();

        void onClickPDFManager();

        void onGrantWritePermission(int permissionCode);

        void onDeniedPermission();

        void onClickedGoToAppSetting();

        void onClickAdsConsent();
    }
}
