/*
 * Turns settings-screen events into view calls and keeps the folder where converted files are
 * saved. Choosing a folder first checks write permission: without it the view is asked to request
 * it with code 0, and a grant with that code re-runs the same check. The chosen path goes through
 * FileUtil, which persists it, and the value FileUtil returns is both stored here and shown. Every
 * handler except folder saving does nothing while no view is attached.
 */
package com.zallario.file.converter.settings.vp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zallario.file.converter.util.FileUtil;

public class SettingsPresenter extends MvpBasePresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private String directory;
    private FileUtil fileUtil;

    private final int REQUEST_WRITE_PERMISSION_CODE = 0;

    public SettingsPresenter(FileUtil fileUtil) {
        this.fileUtil = fileUtil;
        // Reading the folder here makes FileUtil create the default folder and seed the stored
        // path on first use. It also falls back to the default path if the stored folder no longer
        // exists.
        directory = fileUtil.getConvertedFilePath().getAbsolutePath();
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    @Override
    public void onClickDefaultDirectory() {
        if (isViewAttached()) {
            if (getView().getGrantedWriteExternalPermission()) {
                getView().showSelectDefaultDirectory();
            } else {
                getView().requestWriteExternalPermission(REQUEST_WRITE_PERMISSION_CODE);
            }
        }
    }

    @Override
    public void onGrantWritePermission(int permissionCode) {
        if (isViewAttached()) {
            // Grants for other request codes are ignored.
            if (permissionCode == REQUEST_WRITE_PERMISSION_CODE) {
                onClickDefaultDirectory();
            }
        }
    }

    @Override
    public void onDeniedPermission() {
        if (isViewAttached()) {
            getView().showDenyPermissionAdviceDialog();
        }
    }

    @Override
    public void onClickedGoToAppSetting() {
        if (isViewAttached()) {
            getView().showAppSetting();
        }
    }

    @Override
    public void onClickSelectDefaultDirectory(String path) {
        // The returned path can differ from the argument: if the chosen folder does not exist,
        // FileUtil keeps the current folder, so the view shows what was actually saved.
        String directoryPath =  fileUtil.saveConvertedFilePath(path);
        setDirectory(directoryPath);
        if (isViewAttached()) {
            getView().showDefaultDirectoryPath(directoryPath);
        }
    }

    @Override
    public void onClickScanner() {
        if (isViewAttached()) {
            getView().launchApp("com.zenvafen.scannerdocument");
        }
    }

    @Override
    public void onClickImageConverter() {
        if (isViewAttached()) {
            getView().launchApp("com.zenvafen.imageconverter");
        }
    }

    @Override
    public void onClickMusicConverter() {
        if (isViewAttached()) {
            getView().launchApp("com.zenvafen.musicconverter");
        }
    }

    @Override
    public void onClickVideoConverter() {
        if (isViewAttached()) {
            getView().launchApp("com.zenvafen.videoconverter");
        }
    }

    @Override
    public void onClickPDFConverter() {
        if (isViewAttached()) {
            getView().launchApp("com.zenvafen.pdfconverter");
        }
    }

    @Override
    public void onClickMoreApps() {
        if (isViewAttached()) {
            getView().showMoreApp();
        }
    }

    @Override
    public void onClickWebsite() {
        if (isViewAttached()) {
            getView().showWebsite();
        }
    }

    @Override
    public void onClickPrivacyPolicy() {
        if (isViewAttached()) {
            getView().showPrivacyPolicy();
        }
    }

    @Override
    public void onClickContactUs() {
        if (isViewAttached()) {
            getView().showContactUs();
        }
    }

    @Override
    public void onClickPDFManager() {
        if (isViewAttached()) {
            getView().launchApp("com.zallario.pdf.manager.editor");
        }
    }

    @Override
    public void onClickAdsConsent() {
        // Same attached-view guard as the other handlers, written with the base class's callback
        // form.
        ifViewAttached(SettingsContract.View::manageAdsOptions);
    }
}
