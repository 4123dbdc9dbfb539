/*
 * Home screen that lists converted files in a RecyclerView and passes the presenter's requests on
 * to a shared MainBehaviourImpl. In onCreate the fragment builds a subcomponent from the
 * application component and injects itself. It then gives mainBehaviour the host activity,
 * registers itself as its listeners and builds the adapter around it. The presenter field from the
 * superclass drives the screen through the HomeContract.View methods, which forward to
 * mainBehaviour, the adapter or the ad delegates. Conversion progress appears in a ConversionPanel
 * dialog created by showConversionDialog, and the update and cancel methods read that panel, so
 * they expect that call to have run first. Ad delegates made on request are released in onDetach.
 */
package com.zallario.file.converter.home.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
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
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zallario.file.converter.MoreAppActivity;
import com.zallario.file.converter.PolicyActivity;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.HomeAdsDelegate;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.home.ConversionPanel;
import com.zallario.file.converter.home.vp.HomeContract;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.adapter.MainAdapter;
import com.zallario.file.converter.main_behaviour.di.home.MainBehaviourHomeComponent;
import com.zallario.file.converter.main_behaviour.di.home.MainHomeComponentModule;
import com.zallario.file.converter.randombutton.RandomMoreApp;
import com.zallario.file.converter.settings.android.SettingsActivity;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.helper.Helper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends HomeFragmentKt implements HomeContract.View,
        MainBehaviourImpl.ActionsOnAdapterListener, MainBehaviourImpl.FileConversionListener {

    /**
     * Read in onCreateView to choose between the premium block and hidden banners, and used to
     * open both premium panels.
     */
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;
    /**
     * Does the actual file work; the adapter is built around it and it calls back into this
     * fragment through the listeners set in initMainBehaviourListeners.
     */
    @Inject
    MainBehaviourImpl mainBehaviour;
    public static boolean video;

    /**
     * Supplies the banner and native ad delegates that showAdBanner and showNativeAdsHistory load.
     */
    @Inject
    HomeAdsDelegate adsDelegate;

    public static final String TAG = "HomeFragment";

    /**
     * These views are bound by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.add_new_file_fab)
    FloatingActionButton addNewFileFab;

    @BindView(R.id.file_recycler_view)
    RecyclerView fileRecyclerView;

    @BindView(R.id.setting_button)
    ImageView settingImage;

    @BindView(R.id.folder_button)
    ImageView folderImage;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerParent;

    @BindView(R.id.banner_parent_top)
    RelativeLayout bannerParentLayoutTop;

    @BindView(R.id.go_premium_layout)
    RelativeLayout goPremiumLayout;

    @BindView(R.id.premium_block)
    LinearLayout premiumBlock;

    @BindView(R.id.bannerContainer)
    LinearLayout bannerContainer;

    @BindView(R.id.topBannerContainer)
    LinearLayout topBannerContainer;

    @BindView(R.id.free_toolbar_icon_image_view)
    ImageView freeToolbarIconImageView;

    @BindView(R.id.premium_toolbar_icon_image_view)
    ImageView premiumToolbarIconImageView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;


    private View view;
    /**
     * Created in onCreate rather than onCreateView, so with setRetainInstance the same adapter and
     * its rows survive a configuration change and are attached to each new RecyclerView.
     */
    private MainAdapter mainAdapter;

    /**
     * Set by showAdBanner and kept only so onDetach can release it.
     */
    private BannerMediationDelegate bannerAdMediationDelegateBottom;
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom;

    /**
     * Set by showNativeAdsHistory and released in onDetach.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegate;

    /**
     * Kept as a field so the subcomponent that injected this fragment stays referenced for the
     * fragment's lifetime.
     */
    private MainBehaviourHomeComponent mainBehaviourHomeComponent;

    /**
     * This field is static, so every HomeFragment shares it. It holds whatever the latest
     * newInstance call stored until an onDetach clears it. showConversionDialog passes the current
     * host instead, since a retained or recreated fragment may outlive the stored activity.
     */
    private static AppCompatActivity homeActivity;

    // Distinct codes, so one permission result runs one branch of onRequestPermissionsResult.
    public static final int REQUEST_STORAGE_PERMISSION = 0;
    public static final int REQUEST_CAMERA_PERMISSION = 2;
    public static final int REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT = 1;
    public static final int REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT = 3;
    private static final int REQ_PERMISSION_CAMERA = 10;
    private static final int REQ_PERMISSION_STORAGE_AND_CAMERA = 11;

    /**
     * Null until the first showConversionDialog call; the dialog update methods below dereference
     * it.
     */
    ConversionPanel conversionPanel;

    /**
     * Stored in onAttach and cleared in onDetach; cancelConversion reads it for the snackbar
     * button label.
     */
    private Context context;
    /**
     * Set only when the host implements OnHomeFragmentInteractionListener, otherwise null, which
     * showInterstitial checks for.
     */
    private OnHomeFragmentInteractionListener listener;

    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments bundle; the activity reaches fragments only through the static field.
     */
    public static HomeFragment newInstance(AppCompatActivity homeActivity) {
        HomeFragment.homeActivity = homeActivity;

        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment’s state during a configuration change!
        setRetainInstance(true);

        // The order matters here: injection must fill mainBehaviour before setActivity and the
        // listener wiring use it. The adapter is created last because it takes the already
        // configured mainBehaviour.
        mainBehaviourHomeComponent = ((App) getActivity().getApplication())
                .getApplicationComponent().plus(new MainHomeComponentModule());
        mainBehaviourHomeComponent.inject(this);

        mainBehaviour.setActivity((AppCompatActivity) requireActivity());

        initMainBehaviourListeners();
        mainAdapter = new MainAdapter(getContext(), mainBehaviour);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the presenter's first calls into the View methods find
        // bound views and the adapter.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Each ad delegate is null-checked because the presenter may never have asked for that ad.
        // Afterwards the context, the listener and the shared static activity are dropped so the
        // fragment does not hold them past detach.
        if (nativeAdMediationDelegate != null) {
            nativeAdMediationDelegate.onDestroy();
        }

        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }

        if (bannerAdMediationDelegateBottom != null)
            bannerAdMediationDelegateBottom.onDestroy();

        context = null;
        listener = null;
        homeActivity = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row so that items changed while the fragment was paused are redrawn.
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }

        if (presenter != null) {
            presenter.onResume();
            // The activity's current intent is passed to the presenter on every resume, not just
            // on the first one.
            presenter.handleIncomingIntent(requireActivity().getIntent());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated each time the view is created, but it is bound to the retained
        // adapter made in onCreate.
        view = inflater.inflate(R.layout.fragment_home_remove_nested_scroll, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), layoutManager.getOrientation());

        fileRecyclerView.addItemDecoration(dividerItemDecoration);
        fileRecyclerView.setLayoutManager(layoutManager);
        fileRecyclerView.setNestedScrollingEnabled(false);
        // The next line turns off change animations, so per-row updates such as conversion
        // progress redraw in place instead of cross-fading on each change. The cast relies on the
        // default item animator.
        fileRecyclerView.setAdapter(mainAdapter);
        ((SimpleItemAnimator) fileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        addNewFileFab.setOnClickListener(view -> checkAndOpenFileSelector());
        settingImage.setOnClickListener(view -> presenter.onClickSetting());
        folderImage.setOnClickListener(v -> mainBehaviour.showCreateFolder());

        // The root view must be focusable and focused to get key events. The listener consumes
        // only the ACTION_DOWN of the back key, so ACTION_UP and all other keys return false and
        // pass on.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onClickBack();
                    return true;
                }
            }
            return false;
        });

        // This is decided once for each view creation: free users see the premium block, which
        // opens the premium panel, and premium users get both banner containers hidden.
        if (!premiumHelper.isUserPremium()) {
            premiumBlock.setVisibility(View.VISIBLE);
            premiumBlock.setOnClickListener(v -> mainBehaviour.showPremium());
        } else {
            bannerContainer.setVisibility(View.GONE);
            topBannerContainer.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void openFileSelector() {
        mainBehaviour.onClickAddNewFile();
    }

    public interface OnHomeFragmentInteractionListener {
        void showInterstitial();
        void onShowedThank();
        void onShowedUpdateDialog();
    }


    /**
     * Registers this fragment as all three listeners, which is how mainBehaviour reaches the View
     * methods below.
     */
    private void initMainBehaviourListeners() {
        mainBehaviour.setActionsOnAdapterListener(this);
        mainBehaviour.setFileConversionListener(this);
        mainBehaviour.setFileSelectorListener(this);
    }

    // NativeAd
    @Override
    public void removeNativeAdBanner() {
        // Hides the premium block; this is the only view this method changes.
        premiumBlock.setVisibility(View.GONE);
    }

    @Override
    public void finishActivity() {
        mainBehaviour.finishActivity();
    }

    @Override
    public void setCurrentFolder(String path) {
        // Wraps the path in a File without checking that it exists.
        mainBehaviour.setCurrentFolder(new File(path));
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        return mainBehaviour.getGrantedWriteExternalPermission();
    }

    @Override
    public boolean getGrantedCameraPermission() {
        return mainBehaviour.getGrantedCameraPermission();
    }

    @Override
    public void requestWriteExternalPermission(int code) {
        mainBehaviour.requestWriteExternalPermission(code);
    }

    @Override
    public void requestCameraPermission(int code) {
        mainBehaviour.requestCameraPermission(code);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every branch requires a non-empty result array, because an interrupted request can
        // deliver none, and reads only the first entry. The two direct codes retry adding a file,
        // and the two incoming-intent codes replay the activity's intent. Any denial shows the
        // same advice dialog. For example, code 1 with PERMISSION_GRANTED re-handles the intent.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length != 0) {

            // Check the result of the permission grant. If permission was granted
            // have the Activity continue with performing the action.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                mainBehaviour.onClickAddNewFile();
            } else {
                // Permission denied. Display an error message.
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }

        if (requestCode == REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT && grantResults.length != 0) {

            // Check the result of the permission grant. If permission was granted
            // have the Activity continue with performing the action.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else {
                // Permission denied. Display an error message.
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length != 0) {

            // Check the result of the permission grant. If permission was granted
            // have the Activity continue with performing the action.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                mainBehaviour.onClickAddNewFile();
            } else {
                // Permission denied. Display an error message.
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }

        if (requestCode == REQUEST_CAMERA_PERMISSION_FROM_INCOMING_INTENT && grantResults.length != 0) {

            // Check the result of the permission grant. If permission was granted
            // have the Activity continue with performing the action.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission();
                presenter.handleIncomingIntent(getActivity().getIntent());
            } else {
                // Permission denied. Display an error message.
                mainBehaviour.showDenyPermissionAdviceDialog();
            }
        }

    }

    @Override
    public void prepareUri(Uri intentUri) {
        mainBehaviour.prepareUri(intentUri);
    }

    @Override
    public void prepareConversionProcess(Uri uri) {
        mainBehaviour.prepareConversionProcess(uri);
    }

    @Override
    public void showConvertedFileList(List<Object> convertedFileList) {
        mainAdapter.setData(convertedFileList);
    }

    @Override
    public void showAdBanner() {
        // Creates the delegate inside bannerParent and calls onCreate with the context before
        // loadAd. The listener only logs, so a failed load changes nothing else here.
        bannerAdMediationDelegateBottom = adsDelegate.getBannerAd(bannerParent);
        bannerAdMediationDelegateBottom.onCreate(requireContext());
        bannerAdMediationDelegateBottom.loadAd(new LoadingAdListener<BannerAdDelegate>() {
            @Override
            public void onAdLoaded(BannerAdDelegate adsDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adsDelegate);
            }

            @Override
            public void onAdLoadFailed(BannerAdDelegate adsDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, adsDelegate);
            }
        });
    }

    @Override
    public void removeNativeAdsHistory() {

    }

    @Override
    public void showNativeAdsHistory() {
        // Same steps as showAdBanner, but for the native ad in the top container.
        nativeAdMediationDelegate = adsDelegate.getNativeAdHistory(bannerParentLayoutTop);
        nativeAdMediationDelegate.onCreate(requireContext());
        nativeAdMediationDelegate.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate adsDelegate) {
                Timber.d("NativeAd cargado correctamente por: %s", adsDelegate);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate adsDelegate, AdLoadError adLoadError) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", adLoadError, adsDelegate);
            }
        });
    }

    @Override
    public void showPolicyActivity() {
        // The policy screen opens whenever the "policy" flag in these preferences is false or
        // missing; this method never writes the flag itself.
        SharedPreferences pref = getActivity().getSharedPreferences("apprater", 0);
        if (!pref.getBoolean("policy", false)) {
            Intent intent = new Intent(getActivity(), PolicyActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void showPremium() {
        mainBehaviour.showPremium();
    }

    @Override
    public void showRate() {
        Helper.showPlayStoreForApp(requireActivity(), "com.zenvafen.pdfconverter");
    }

    @Override
    public void showFreeTrialPanel(PremiumPanelReason reason) {
        // Builds a limited-offer panel request that carries the reason given by the presenter and
        // is tied to this fragment, then asks premiumHelper to open it.
        premiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder()
                .panelPremiumReason(reason)
                .build(this, null));
    }

    @Override
    public void showOtherPlansPanel() {
        // Same as showFreeTrialPanel, but the reason is always CROWN.
        premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.CROWN)
                .build(this, null));
    }

    @Override
    public void showSettingActivity() {
        SettingsActivity.startSettingActivity(getActivity());
    }

    @Override
    public void showMoreAppsActivity() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    @Override
    public void showPlayStoreForApp(String packageName) {
        Helper.showPlayStoreForApp(getActivity(), packageName);
    }

    @Override
    public void showNonPremiumToolbarLogo() {
        // The two toolbar icons are exclusive: each of these methods shows one and hides the
        // other.
        freeToolbarIconImageView.setVisibility(View.VISIBLE);
        premiumToolbarIconImageView.setVisibility(View.GONE);
    }

    @Override
    public void showPremiumToolbarLogo() {
        freeToolbarIconImageView.setVisibility(View.GONE);
        premiumToolbarIconImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickZenvaFenApp() {
        presenter.onClickedZenvaFen();
    }

    @Override
    public void clickGoPremium() {
        showPremium();
    }

    @Override
    public void clickMoreApp(RandomMoreApp randomMoreApp) {
        presenter.onClickRandomMoreApp(randomMoreApp);
    }

    @Override
    public void setItems(List<Object> items) {
        // Replaces the whole adapter list, the same as showConvertedFileList.
        mainAdapter.setData(items);
    }

    @Override
    public void insertItem(Object convertedFile, boolean isNew) {
        mainAdapter.addItem(convertedFile, isNew);
    }

    @Override
    public void updateItem(Object object) {
        mainAdapter.updateItem(object);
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
    public void removeItem(Object convertedFile, int position) {
        mainAdapter.removeItem(convertedFile, position);
    }

    @Override
    public void showConversionDialog(String outputFormat) {
        // A new panel opens only when none exists or the current one is not visible, so repeated
        // calls during a conversion keep a single dialog. mainBehaviour is marked as converting
        // before the panel is shown.
        if (conversionPanel == null || !conversionPanel.isVisible()) {
            mainBehaviour.setConversionProgress(true);
            conversionPanel = ConversionPanel.newInstance(
                    getContext(), (AppCompatActivity) requireActivity(), mainBehaviour, outputFormat);

            FragmentManager manager = requireActivity().getSupportFragmentManager();
            conversionPanel.show(manager, "dialog");
        }
    }

    @Override
    public void cancelConversion(String error) {
        // setCancelled is called only while the panel's ad has not loaded. The panel is dismissed
        // only if it is still added, and dismissAllowingStateLoss lets it close even after the
        // activity has saved its state.
        if (!conversionPanel.getAdLoaded()) {
            conversionPanel.setCancelled();
        }
        if (conversionPanel.isAdded())
            conversionPanel.dismissAllowingStateLoss();

        // A non-empty error shows an indefinite snackbar that stays until OK is tapped. Null or ""
        // is treated as a plain cancel and shows a toast instead. Both are skipped once the
        // fragment is no longer added, since they need its layout and resources.
        if (error != null && !error.equals("")) {
            if (isAdded()) {
                Snackbar snackbar = Snackbar.make(mainLayout, error, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(context.getResources().getString(R.string.ok), view -> {
                    snackbar.dismiss();
                });
                snackbar.show();
            }
        } else {
            if (isAdded()) {
                mainBehaviour.showToastMessage(getResources().getString(R.string.conversion_canceled));
            }
        }
    }

    @Override
    public void updateConversionDialogState(String state) {
        // These dialog updates apply only while the panel is visible and then call its onResume to
        // redraw; calls made after it closes are dropped.
        if (conversionPanel.isVisible()) {
            conversionPanel.setStatus(state);
            conversionPanel.onResume();
        }
    }

    @Override
    public void updateConversionDialogTextConverting(String text) {
        if (conversionPanel.isVisible()) {
            conversionPanel.setState(text);
            conversionPanel.onResume();
        }
    }

    @Override
    public void updateConversionDialogPercentage(int percentage) {
        if (conversionPanel.isVisible()) {
            conversionPanel.setPercentage(percentage);
            conversionPanel.onResume();
        }
    }

    @Override
    public boolean isConversionDialogOpen() {
        // Reports visibility only, so a panel that exists but is not visible counts as closed.
        return conversionPanel.isVisible();
    }

    @Override
    public void setConversionDialogFile(File file) {
        if (conversionPanel.isVisible()) {
            conversionPanel.setFile(file);
            conversionPanel.onResume();
        }
    }

    @Override
    public void setConversionDialogInputFormat(String inputFormat) {
        if (conversionPanel.isVisible()) {
            // Unlike the other dialog setters, this one does not call onResume afterwards.
            conversionPanel.setFileInputFormat(inputFormat);
        }
    }

    @Override
    public void showInterstitial() {
        // Does nothing when the host does not implement the listener or when the fragment is
        // detached.
        if (listener != null) {
            listener.showInterstitial();
        }
    }
}
