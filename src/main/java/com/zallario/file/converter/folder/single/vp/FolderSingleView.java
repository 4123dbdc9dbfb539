/*
 * Declares the screen operations for a single folder: showing the current folder and its files,
 * starting conversion of a chosen URI, toggling ads, and exposing the hosting activity.
 */
package com.zallario.file.converter.folder.single.vp;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.io.File;

public interface FolderSingleView extends MvpView {

    void setCurrentFolder(File currentFolder);

    void populateFolderFiles();

    void prepareConversionProcess(Uri uri);

    void showNativeAds();
    void showBannerAds();
    void hideBannerAds();

    AppCompatActivity getActivity();

}
