/*
 * Shows the contents of one folder of converted files, with conversion progress, ads, and buttons
 * to create a subfolder or add a file. The file and conversion work sits in the injected
 * MainBehaviourImpl, which calls back into this activity through the listener interfaces it
 * implements. The presenter from the parent class picks the current folder and drives view methods
 * such as setCurrentFolder and populateFolderFiles. Rows go to MainAdapter through setItems,
 * insertItem, updateItem and removeItem. A ConversionPanel is created lazily in
 * showConversionDialog, and the update methods touch it only while it is visible.
 */
package com.zallario.file.converter.folder.single.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.BannerAdDelegate;
import com.sellevex.mediacion.core.BannerMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.FolderSingleAdsDelegate;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.folder.single.vp.FolderSingleView;
import com.zallario.file.converter.home.ConversionPanel;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.adapter.MainAdapter;
import com.zallario.file.converter.main_behaviour.di.folder.MainBehaviourFolderComponent;
import com.zallario.file.converter.main_behaviour.di.folder.MainFolderComponentModule;
import com.zallario.file.converter.util.FileUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FolderSingleActivity extends FolderSingleActivityKt implements FolderSingleView, MainBehaviourImpl.ActionsOnAdapterListener, MainBehaviourImpl.FileConversionListener, MainBehaviourImpl.FolderToolbarListener {

    private int ADS_ERROR_RETRY = 1;
    private long ADS_ERROR_RETRY_DELAY = 10000;

    @Inject
    MainBehaviourImpl mainBehaviour;
    @Inject
    FolderSingleAdsDelegate adsDelegate;

    /**
     * Built in onCreate; every item method below needs onCreate to have finished.
     */
    MainAdapter mainAdapter;
    /**
     * Null until the first showConversionDialog; cancelConversion and the update methods
     * dereference it without a null check.
     */
    ConversionPanel conversionPanel;
    MainBehaviourFolderComponent mainBehaviourFolderComponent;

    @BindView(R.id.file_recycler_view) RecyclerView convertedFileRecyclerView;
    @BindView(R.id.banner_parent) RelativeLayout bannerParentLayout;
    @BindView(R.id.banner_parent_top) RelativeLayout bannerParentLayoutTop;
    @BindView(R.id.bannerContainer) LinearLayout bannerContainer;
    @BindView(R.id.topBannerContainer) LinearLayout topBannerContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.folder_button) ImageView folderImage;
    @BindView(R.id.new_file_fab) FloatingActionButton newFileFab;
    @BindView(R.id.main_layout) RelativeLayout mainLayout;
    @BindView(R.id.empty_files_layout) RelativeLayout emptyFilesLayout;
    @BindView(R.id.native_ads_parent_layout) RelativeLayout nativeAdsParentLayout;

    public static final String FOLDER_PATH = "FOLDER_PATH";
    public static final String FOLDER_NAME = "FOLDER_NAME";
    public static final String CONVERTED_FILE_ID = "CONVERTED_FILE_ID";

    private NativeAdMediationDelegate nativeAdMediationDelegate;
    private BannerMediationDelegate bannerAdMediationDelegateBottom;

    /**
     * Opens the screen for a folder path; initPresenter prefers this extra.
     */
    public static void start(Activity activity, String folderPath) {
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_PATH, folderPath);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen by folder name and also carries a converted file id as a Long extra.
     */
    public static void start(Activity activity, String folderName, Long convertedFileId) {
        Intent intent = new Intent(activity, FolderSingleActivity.class);
        intent.putExtra(FOLDER_NAME, folderName);
        intent.putExtra(CONVERTED_FILE_ID, convertedFileId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_folder_single);
        ButterKnife.bind(this);

        // Builds the folder subcomponent from the application graph; inject fills presenter,
        // permissionManager, mainBehaviour and adsDelegate, so it must precede every use of them
        // below.
        this.mainBehaviourFolderComponent = ((App) getActivity().getApplication()).getApplicationComponent().plus(new MainFolderComponentModule());
        mainBehaviourFolderComponent.inject(this);

        // The behaviour gets this activity before MainAdapter is built with it.
        mainBehaviour.setActivity(this);
        mainAdapter = new MainAdapter(this, mainBehaviour);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        convertedFileRecyclerView.addItemDecoration(mDividerItemDecoration);

        convertedFileRecyclerView.setLayoutManager(layoutManager);
        convertedFileRecyclerView.setNestedScrollingEnabled(false);
        convertedFileRecyclerView.setAdapter(mainAdapter);
        ((SimpleItemAnimator) convertedFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar arrow goes through onBackPressed, so it also trims FileUtil.currentPath.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // initPresenter ends with populateFolderFiles, so the behaviour's listeners are registered
        // first.
        initMainBehaviourListeners();
        initPresenter();

        // Reads the folder chosen in initPresenter, so it must come after that call.
        toolbar.setTitle(presenter.getCurrentFolder().getName());

        folderImage.setOnClickListener(view -> mainBehaviour.showCreateFolder());
        // checkAndOpenFileSelector comes from the parent class; the openFileSelector override here
        // is what reaches mainBehaviour.onClickAddNewFile.
        newFileFab.setOnClickListener(view -> FolderSingleActivity.this.checkAndOpenFileSelector());
    }

    protected void initPresenter() {
        presenter.setView(this);

        String folderPath = getIntent().getStringExtra(FOLDER_PATH);

        // A missing or empty path falls back to the folder name extra, which is null if neither
        // start method supplied it.
        if(folderPath != null && !folderPath.equals("")) {
            presenter.setCurrentFolder(folderPath);
        }
        else {
            String folderName = getIntent().getStringExtra(FOLDER_NAME);
            presenter.setCurrentFolder(folderName);
        }

        populateFolderFiles();
    }

    private void initMainBehaviourListeners() {
        mainBehaviour.setActionsOnAdapterListener(this);
        mainBehaviour.setFileConversionListener(this);
        mainBehaviour.setFolderToolbarListener(this);
        // This activity serves as every listener the behaviour reports to.
        mainBehaviour.setFileSelectorListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        // Each delegate exists only if showNativeAds or showBannerAds ran, hence the null checks.
        if(nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }
        if(bannerAdMediationDelegateBottom != null) {
            bannerAdMediationDelegateBottom.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void openFileSelector() {
        mainBehaviour.onClickAddNewFile();
    }

    @Override
    public void onBackPressed() {
        // The parent handles back first, then the path is cut at its last slash, so "/a/b/Docs"
        // becomes "/a/b"; a path with no slash gives lastIndexOf -1, and substring throws.
        super.onBackPressed();
        // Step the tracked path back up to the parent folder
        FileUtil.currentPath = FileUtil.currentPath.substring(0, FileUtil.currentPath.lastIndexOf("/"));
    }

    @Override
    public void setCurrentFolder(File folder) {
        mainBehaviour.setCurrentFolder(folder);
    }

    @Override
    public void populateFolderFiles() {
        mainBehaviour.populateFolderFiles();
    }

    @Override
    public void prepareConversionProcess(Uri uri) {
        mainBehaviour.prepareConversionProcess(uri);
    }

    @Override
    public void showBannerAds() {
        // The bottom banner loads into bannerParentLayout and is kept so onDestroy can release it.
        bannerAdMediationDelegateBottom = adsDelegate.getBanner(bannerParentLayout);
        bannerAdMediationDelegateBottom.onCreate(this);

        // Load results are only logged; a failure leaves the banner area empty and nothing retries
        // here.
        bannerAdMediationDelegateBottom.loadAd(new LoadingAdListener<BannerAdDelegate>() {
            @Override
            public void onAdLoaded(BannerAdDelegate delegate) {
                Timber.d("NativeAd cargado correctamente por: %s", delegate);
            }

            @Override
            public void onAdLoadFailed(BannerAdDelegate delegate, AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate);
            }
        });
    }

    @Override
    public void showNativeAds() {
        // The native ad goes into the top parent layout and is kept for onDestroy.
        nativeAdMediationDelegate = adsDelegate.getNativeAd(bannerParentLayoutTop);
        nativeAdMediationDelegate.onCreate(this);

        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate delegate) {
                Timber.d("NativeAd cargado correctamente por: %s", delegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate delegate, AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, delegate);
            }
        });
    }

    @Override
    public void hideBannerAds() {
        // GONE removes both containers from the layout, so they take no space.
        topBannerContainer.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<Object> itemList) {
        mainAdapter.setData(itemList);
    }

    @Override
    public void insertItem(Object item, boolean requestDragAfterInsert) {
        mainAdapter.addItem(item, requestDragAfterInsert);
    }

    @Override
    public void updateItem(Object item) {
        mainAdapter.updateItem(item);
    }

    @Override
    public void updateConvertedFileProgress(int percentage, String status) {
        mainAdapter.updateConversion(percentage, status);
    }

    @Override
    public void updateConversionFinished() {
        mainAdapter.finishConversion();
    }

    @Override
    public void removeItem(Object item, int currentFileIndex) {
        mainAdapter.removeItem(item, currentFileIndex);
    }

    @Override
    public void showConversionDialog(String outputFormat) {
        // A new panel is made only when none exists or the current one is hidden, so a second call
        // while it shows is ignored; the behaviour is marked in progress first.
        if(conversionPanel == null || !conversionPanel.isVisible()) {
            mainBehaviour.setConversionProgress(true);
            conversionPanel = ConversionPanel.newInstance(this, this, mainBehaviour, outputFormat);
            conversionPanel.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void cancelConversion(String errorMessage) {
        // The panel is marked cancelled only when its ad has not loaded; dismissAllowingStateLoss
        // lets it close even after the activity state is saved.
        if(!conversionPanel.getAdLoaded()) {
            conversionPanel.setCancelled();
        }
        conversionPanel.dismissAllowingStateLoss();

        // An empty message is taken as a user cancel and shows a toast; any other text shows a
        // snackbar that stays until OK is tapped.
        if(!errorMessage.equals("")){
            Snackbar snackbar = Snackbar.make(mainLayout, errorMessage, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.ok), view -> snackbar.dismiss());
            snackbar.show();
        }
        else {
            mainBehaviour.showToastMessage(getResources().getString(R.string.conversion_canceled));
        }
    }

    @Override
    public void updateConversionDialogState(String state) {
        // Like the similar updates below, this changes the panel only while it is visible and
        // drops the value otherwise; each then calls the panel's onResume.
        if(conversionPanel.isVisible()){
            conversionPanel.setStatus(state);
            conversionPanel.onResume();
        }
    }

    @Override
    public void updateConversionDialogTextConverting(String text) {
        if(conversionPanel.isVisible()) {
            conversionPanel.setState(text);
            conversionPanel.onResume();
        }
    }

    @Override
    public void updateConversionDialogPercentage(int percentage) {
        if(conversionPanel.isVisible()) {
            conversionPanel.setPercentage(percentage);
            conversionPanel.onResume();
        }
    }

    @Override
    public boolean isConversionDialogOpen() {
        // Throws a NullPointerException if no panel has been created yet.
        return conversionPanel.isVisible();
    }

    @Override
    public void setConversionDialogFile(File file) {
        if(conversionPanel.isVisible()) {
            conversionPanel.setFile(file);
            conversionPanel.onResume();
        }
    }

    @Override
    public void setConversionDialogInputFormat(String format) {
        if(conversionPanel.isVisible()) {
            // Unlike the other setters, this one does not call onResume after setting the value.
            conversionPanel.setFileInputFormat(format);
        }
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public AppCompatActivity getActivity() {
        // onCreate uses this to reach the App instance for injection.
        return this;
    }
}
