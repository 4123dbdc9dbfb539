/*
 * Presenter for the home screen. It lists documents through FileUtil, turns folder records from
 * the database into real directories, routes incoming URIs and clicks to the view, and decides
 * which ads and premium panels a non-premium user sees. inject must run before start, because
 * start, getItems, onResume and initAppLaunch dereference the injected premiumHelper and fileUtil
 * fields, which stay null until the ApplicationComponent fills them. Launch counters live in the
 * AppLaunchCount singleton and the panel alternation counter in PrefUtilityKt, so that state
 * outlives this presenter.
 */
package com.zallario.file.converter.home.vp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zallario.file.converter.application.di.ApplicationComponent;
import com.zallario.file.converter.data.ConvertedFileDatabaseManager;
import com.zallario.file.converter.data.FolderDatabaseManager;
import com.zallario.file.converter.data.JoinConvertedFileToFolderDatabaseManager;
import com.zallario.file.converter.data.models.ConvertedFile;
import com.zallario.file.converter.data.models.Folder;
import com.zallario.file.converter.home.android.HomeActivity;
import com.zallario.file.converter.randombutton.RandomMoreApp;
import com.zallario.file.converter.repositories.pref.PrefUtilityKt;
import com.zallario.file.converter.util.FileUtil;
import com.zallario.file.converter.util.PrefUtil;
import com.zenvafen.helper.AppLaunchCount;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This keeps references to the home view.
 */
public class HomePresenter implements HomeContract.Presenter {

    public static final String DIALOG_EXIT_TAG = "DIALOG EXIT TAG";
    private final HomeContract.View homeView;
    private final ConvertedFileDatabaseManager databaseManager;
    private final FolderDatabaseManager folderDatabaseManager;
    private final JoinConvertedFileToFolderDatabaseManager joinConvertedFileToFolderDatabaseManager;
    /**
     * Length of the per-day launch cycle in initAppLaunch: remainder 0 shows an interstitial,
     * remainder 1 a premium panel, remainder 2 nothing.
     */
    private static final int LAUNCH_LIMIT = 3;

    /**
     * Not final because setContext may replace it; onResume passes it to PrefUtil.
     */
    private Context context;
    /**
     * Holds a URI received while a permission was missing, until handleIncomingIntent runs again
     * with both permissions granted.
     */
    private Uri incomingUri;
    boolean created = false;

    @Inject
    PrefUtilityKt prefUtilityKt;

    @Inject
    FileUtil fileUtil;

    @Inject
    PremiumHelper premiumHelper;

    public HomePresenter(
            Context context,
            HomeContract.View homeView,
            ConvertedFileDatabaseManager databaseManager,
            FolderDatabaseManager folderDatabaseManager,
            JoinConvertedFileToFolderDatabaseManager joinConvertedFileToFolderDatabaseManager) {
        this.context = context;
        this.homeView = homeView;
        // The view receives this presenter before the injected fields are set. View code must not
        // trigger presenter work that needs those fields until inject has run.
        homeView.attachPresenter(this);
        this.databaseManager = databaseManager;
        this.folderDatabaseManager = folderDatabaseManager;
        this.joinConvertedFileToFolderDatabaseManager = joinConvertedFileToFolderDatabaseManager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void start() {
        // An IOException from the folder migration is only printed, and the home list still loads.
        // A folder whose copy failed keeps its record, so it is retried on the next start.
        try {
            checkDBData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        getItems();
        AppLaunchCount.getInstance().getLaunchCount();

        homeView.setCurrentFolder(FileUtil.defaultPath);

        if (!premiumHelper.isUserPremium()) {
            homeView.showAdBanner();
            homeView.showNativeAdsHistory();
            homeView.showNonPremiumToolbarLogo();
        } else {
            homeView.showPremiumToolbarLogo();
        }

        // create runs before the policy screen is requested, so any panel or interstitial from
        // initAppLaunch is triggered first.
        create();
        homeView.showPolicyActivity();
    }

    @Override
    public void getItems() {
        // Lists documents under the default path and passes them through compareLastModifiedFile
        // before display. onResume calls this again, so the list reflects files added while the
        // screen was away.
        homeView.showConvertedFileList(fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.defaultPath)));

        if (!premiumHelper.isUserPremium()) {
            homeView.showNativeAdsHistory();
        }
    }


    /**
     * Each stored folder gets a directory under the default path, and its linked converted files
     * are copied from the default path into it. The record is deleted only once the directory
     * exists; if mkdirs fails and no directory exists, the record stays for the next start.
     */
    private void checkDBData() throws IOException {
        List<Folder> folderList = folderDatabaseManager.getAllFolders();
        if (folderList.size() > 0) {
            for (int i = 0; i < folderList.size(); i++) {
                File dstFolder = new File(fileUtil.getDefaultPath() + "/" + folderList.get(i).getFolderName());
                dstFolder.mkdirs();

                if (joinConvertedFileToFolderDatabaseManager.getConvertedFileCountOfThisFolder(folderList.get(i).getId()) > 0) {
                    List<ConvertedFile> convertedFiles = databaseManager.getAllConvertedFile(joinConvertedFileToFolderDatabaseManager.getAllConvertedFileIdsOfThisFolder(folderList.get(i).getId()));
                    for (int j = 0; j < convertedFiles.size(); j++) {
                        ConvertedFile convertedFile = convertedFiles.get(j);
                        // The substring keeps its leading slash. For example, output path
                        // /x/out/report.pdf gives /report.pdf, which the lines below append after
                        // another slash; File collapses the doubled separator.
                        String dstFileName = convertedFile.getOutputPath().substring(convertedFile.getOutputPath().lastIndexOf("/"));
                        File srcFile = new File(fileUtil.getDefaultPath() + "/" + dstFileName);
                        File dstFile = new File(fileUtil.getDefaultPath() + "/" + dstFolder.getName() + "/" + dstFileName);
                        // An IOException here ends the migration for this start, leaving this
                        // folder's and later folders' records in place; start catches it.
                        fileUtil.copyFile(srcFile, dstFile);
                    }
                }
                if (dstFolder.exists()) {
                    folderDatabaseManager.deleteFolder(folderList.get(i).getId());
                }
            }
        }
    }

    @Override
    public void handleIncomingIntent(Intent intent) {
        // The extra is removed on every path through this branch. A repeat call with the same
        // intent therefore takes the else branch and replays the kept URI, if any, instead of
        // reading it again.
        if (intent.hasExtra(HomeActivity.INCOMING_URI)) {
            incomingUri = intent.getParcelableExtra(HomeActivity.INCOMING_URI);
            if (incomingUri != null) {
                // Both permissions are requested even when only one is missing, each with code 1.
                // incomingUri stays set so a later call can prepare it.
                if (!homeView.getGrantedWriteExternalPermission() || !homeView.getGrantedCameraPermission()) {
                    homeView.requestWriteExternalPermission(1);
                    homeView.requestCameraPermission(1);
                } else {
                    homeView.prepareUri(incomingUri);
                    // Clearing the action and the extra keeps the same intent from delivering this
                    // URI a second time.
                    intent.setAction("");
                    incomingUri = null;
                    intent.removeExtra(HomeActivity.INCOMING_URI);
                }
            }
            intent.removeExtra(HomeActivity.INCOMING_URI);
        } else if (incomingUri != null && homeView.getGrantedWriteExternalPermission()
                && homeView.getGrantedCameraPermission()) {
            // The URI kept while the permissions were asked: the replay after they are granted
            // prepares it.
            homeView.prepareUri(incomingUri);
            incomingUri = null;
        }
    }

    @Override
    public void onGrantWritePermission() {
        fileUtil.createDefaultFolder();
    }

    @Override
    public void processSelection(ArrayList<Uri> selectedFiles) {
        // Only the first selected URI is prepared, and null or empty selections do nothing. For
        // example, three picked files start one conversion, with the first file.
        if (null != selectedFiles && !selectedFiles.isEmpty()) {
            homeView.prepareConversionProcess(selectedFiles.get(0));
        }
    }

    @Override
    public void onClickSetting() {
        homeView.showSettingActivity();
    }

    @Override
    public void onClickBack() {
        homeView.finishActivity();
    }

    @Override
    public void onClickExit() {
        homeView.finishActivity();
    }

    @Override
    public void onClickRate() {
        homeView.showRate();
    }

    @Override
    public void onResume() {
        // Premium status is rechecked on every resume, so ads shown earlier are removed once the
        // user is premium. Non-premium ad state is not re-applied here.
        PrefUtil.updateConversionUse(context);
        if (premiumHelper.isUserPremium()) {
            homeView.removeNativeAdsHistory();
            homeView.removeNativeAdBanner();
            homeView.showPremiumToolbarLogo();
        }

        getItems();
    }

    @Override
    public void onClickedZenvaFen() {
        homeView.showMoreAppsActivity();
    }

    @Override
    public void onFinishLoadInterstitialForPremiumScreen() {
        homeView.showPremium();
    }

    @Override
    public void onClickRandomMoreApp(RandomMoreApp randomMoreApp) {
        homeView.showPlayStoreForApp(randomMoreApp.getPackageName());
    }

    @Override
    public void create() {
        // The created flag is only set, but initAppLaunch below runs on every call to create.
        if (!created) {
            created = true;
        }
        Timber.d("HomePresenter.Start: %d", AppLaunchCount.getInstance().getLaunchCount());
        initAppLaunch();
    }

    private void initAppLaunch() {
        // Unless AppLaunchCount allows an update, nothing is counted and nothing is shown.
        if (!AppLaunchCount.getInstance().canUpdateAdvertisement()) {
            return;
        }
        AppLaunchCount.getInstance().increaseLaunchDay();
        AppLaunchCount.getInstance().increaseLaunchCount();
        if (!premiumHelper.isUserPremium()) {
            // On the first launch of a non-premium user, the flag is cleared, the free trial panel
            // is shown with reason FIRST, and the per-day count is raised by two.
            if (AppLaunchCount.getInstance().isFirstInit()) {
                AppLaunchCount.getInstance().setIsFirstInitKey(false);
                homeView.showFreeTrialPanel(PremiumPanelReason.FIRST);
                AppLaunchCount.getInstance().increaseLaunchPerDayCount();
                AppLaunchCount.getInstance().increaseLaunchPerDayCount();
            } else {
                // Worked cycle with LAUNCH_LIMIT 3: count 3 resets and shows an interstitial, and
                // count 0 shows one without a reset. Count 1 or 4 shows a panel, and count 2 or 5
                // shows nothing.
                if (AppLaunchCount.getInstance().getLaunchPerDayCount() % LAUNCH_LIMIT == 0) {
                    if (AppLaunchCount.getInstance().getLaunchPerDayCount() > 0) {
                        AppLaunchCount.getInstance().resetLaunchPerDayCount();
                    }
                    homeView.showInterstitial();
                } else if (AppLaunchCount.getInstance().getLaunchPerDayCount() % LAUNCH_LIMIT == 1) {
                    // Panels alternate on the stored counter: 0, 2 and 4 give the other plans
                    // panel, while 1 and 3 give the free trial panel with reason OTHER. The
                    // counter grows by one after either panel.
                    if (prefUtilityKt.getPanelsShowed() % 2 == 0) {
                        homeView.showOtherPlansPanel();
                    } else {
                        homeView.showFreeTrialPanel(PremiumPanelReason.OTHER);
                    }
                    prefUtilityKt.setPanelsShowed(prefUtilityKt.getPanelsShowed() + 1);
                }
            }
        }
    }

    @Override
    public void onDestroy() {

    }
}
