/*
 * Holds the current folder for a FolderSingleView and decides which ads it shows, based on
 * PremiumHelper's view of the user. The view is stored through setView rather than Mosby's
 * attachView. setCurrentFolder and resume skip the view while it is unset.
 */
package com.zallario.file.converter.folder.single.vp;

import android.net.Uri;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.io.File;
import java.util.ArrayList;

public class FolderSinglePresenter extends MvpBasePresenter<FolderSingleView> {

    private FolderSingleView folderSingleView;

    private final PremiumHelper premiumHelper;
    private File currentFolder;

    public FolderSinglePresenter(PremiumHelper premiumHelper) {
        this.premiumHelper = premiumHelper;
    }

    public void setView(FolderSingleView folderSingleView) {
        this.folderSingleView = folderSingleView;
    }

    public void setCurrentFolder(String fullPath) {
        // The folder is kept even without a view, so getCurrentFolder works before setView.
        currentFolder = new File(fullPath);

        if (folderSingleView != null) {
            folderSingleView.setCurrentFolder(currentFolder);
        }
    }

    public void resume() {
        if (folderSingleView != null) {
            //Disable ads if user is premium
            if (!premiumHelper.isUserPremium()) {
                folderSingleView.showBannerAds();

                // Native ads
                folderSingleView.showNativeAds();
            } else {
                folderSingleView.hideBannerAds();
            }
        }
    }

    public void processSelectedFile(ArrayList<Uri> fileUri) {
        if (fileUri != null && !fileUri.isEmpty()) {
            // Only the first URI of a multi-selection is converted; a null or empty list does
            // nothing.
            folderSingleView.prepareConversionProcess(fileUri.get(0));
        }
    }

    public File getCurrentFolder() {
        return currentFolder;
    }
}
