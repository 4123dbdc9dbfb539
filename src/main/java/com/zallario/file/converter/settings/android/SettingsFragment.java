/*
 * Builds the settings screen from its own layout (premium banners, social buttons, a version
 * label) and embeds the card list built by the parent about-fragment inside that layout's frame.
 * Taps on cards go to the SettingsPresenter, which calls back through the SettingsContract.View
 * methods to show dialogs, the storage chooser, permission requests, the consent form or other
 * apps. The injected helpers are set in onCreate, before onCreateView reads them. Premium status
 * is read fresh on each resume and each dialog build; it decides which banner shows and whether
 * dialogs get a native ad provider.
 */
package com.zallario.file.converter.settings.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.codekidlabs.storagechooser.StorageChooser;
import com.zallario.file.converter.MoreAppActivity;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.SettingsAdsDelegate;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.settings.vp.SettingsContract;
import com.zallario.file.converter.settings.vp.SettingsPresenter;
import com.zallario.file.converter.util.ActivityUtils;
import com.zallario.file.converter.util.FileUtil;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.materialabout.MaterialAboutFragment;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.items.MaterialAboutImageItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment side of the settings MVP pair; the parent fragment asks getMaterialAboutList for the
 * cards and the presenter drives the actions behind them.
 */
public class SettingsFragment extends MaterialAboutFragment<SettingsContract.View, SettingsPresenter> implements SettingsContract.View {

    public static final String TAG = "SettingFragment";
    private static final String URL_FACEBOOK = "https://www.facebook.com/ExampleCompany/";
    private static final String URL_TWITTER = "https://twitter.com/ExampleCompany";
    private static final String URL_LINKEDIN = "https://es.linkedin.com/company/example-company";

    /**
     * Host activity set in onAttach; it receives hideNativeAds when a purchase thank-you dialog is
     * confirmed.
     */
    OnSettingFragmentInteractionListener listener;

    private String oneMonthPrice;
    private String oneYearPrice;
    private boolean hasFreeTrial;

    /**
     * Injected fields are filled by the application component in onCreate and are null before
     * that, so no code may read them earlier.
     */
    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    SettingsAdsDelegate adsDelegate;

    @Inject
    GoogleMobileAdsConsentManager adsConsentManager;

    /**
     * After each resume exactly one of these two banners is visible, chosen by
     * showFirstPremiumCard.
     */
    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;

    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;

    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;

    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;

    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;

    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;

    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @NonNull
    @Override
    public SettingsPresenter createPresenter() {
        // The presenter works with files through a FileUtil built on this fragment's context.
        return new SettingsPresenter(new FileUtil(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getApplicationComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);

        // Binds the @BindView fields to this layout; must run before the listeners below use them.
        ButterKnife.bind(this, view);

        // The parent builds the card list view; it is placed inside frameLayoutContent below, not
        // returned directly.
        View v = super.onCreateView(inflater, parent, savedInstanceState);

        if (v != null) {
            RecyclerView recyclerView = v.findViewById(R.id.mal_recyclerview);
            // Nested scrolling is turned off so the list does not scroll separately inside the
            // enclosing layout.
            recyclerView.setNestedScrollingEnabled(false);
        }

        // The go-to-premium banner opens the premium screen with the CROWN reason; the panel is
        // built for this fragment with null as the second build argument.
        bannerGoToPremium.setOnClickListener(v1 ->
                premiumHelper.openPremiumActivity(
                        otherPlansPanelLauncher
                                .newBuilder()
                                .panelPremiumReason(PremiumPanelReason.CROWN)
                                .build(SettingsFragment.this, null)));

        // Embeds the parent's list view into the frame defined in this layout, under the banners.
        frameLayoutContent.addView(v);

        imageButtonFacebook.setOnClickListener(v12 -> openExternalUrl(URL_FACEBOOK));

        imageButtonTwitter.setOnClickListener(v13 -> openExternalUrl(URL_TWITTER));

        imageButtonLinkedin.setOnClickListener(v14 -> openExternalUrl(URL_LINKEDIN));

        // The label is filled from the installed package's versionName, passed as the argument of
        // the setting_version string; if the lookup throws NameNotFoundException, the label keeps
        // its layout text.
        if (getContext() != null) {
            PackageInfo pInfo;
            try {
                if (getContext().getPackageManager() != null) {
                    pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    String version = pInfo.versionName;
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, version));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-checked on each resume, so returning from the premium screen updates which banner
        // shows.
        showFirstPremiumCard();

        // Runs after the banner update; showDefaultDirectoryPath also calls it after changing the
        // directory item.
        createCardList();
    }

    /**
     * Premium users see the manage-subscription banner and others the go-to-premium banner.
     */
    protected void showFirstPremiumCard() {
        if (premiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        } else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnSettingFragmentInteractionListener; otherwise this
        // cast throws ClassCastException on attach.
        listener = (OnSettingFragmentInteractionListener) context;
    }

    @Override
    public boolean getGrantedWriteExternalPermission() {
        // True only when WRITE_EXTERNAL_STORAGE is currently granted; checked against the
        // activity.
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestWriteExternalPermission(int code) {
        // The code passed in comes back unchanged in onRequestPermissionsResult, where it is
        // handed to the presenter so it knows which request was answered.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
        }
    }

    @Override
    public void showDenyPermissionAdviceDialog() {
        // Dialog is built as non-cancelable; only the positive button has an action, leading to
        // the app's system settings page so the user can grant the denied permission.
        CustomDialog dialog = initCustomDialogBuilder(adsDelegate.getDialogs())
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(R.string.deny_permission_advice)
                .positive(R.string.go_to_app_setting)
                .negative(R.string.close)
                .cancelable(false)
                .build(getContext());

        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                showAppSetting();
            }
        });

        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showAppSetting() {
        // Opens the system app-details screen for this package, addressed by a URI with the
        // package scheme and the app's package name.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored; otherwise only the first result counts, matching the single permission
        // requested.
        if (grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onGrantWritePermission(requestCode);
            } else {
                presenter.onDeniedPermission();
            }
        }
    }

    @Override
    public void showSelectDefaultDirectory() {
        // Directory-only chooser that lets the user create folders and type a custom path; the
        // chosen path is handed to the presenter.
        StorageChooser chooser = new StorageChooser.Builder()
                .withActivity(getActivity())
                .withFragmentManager(getActivity().getSupportFragmentManager())
                .allowAddFolder(true)
                .allowCustomPath(true)
                .setType("dir")
                .build();

        chooser.setOnSelectListener(path -> presenter.onClickSelectDefaultDirectory(path));
        chooser.show();
    }

    @Override
    public void showDefaultDirectoryPath(String directory) {
        // Relies on the general card being added first, with the directory item as its only item,
        // in getMaterialAboutList; the optional privacy card is added after it, so index 0 holds
        // either way.
        MaterialAboutActionItem firstCardFirstItem = (MaterialAboutActionItem) getMaterialAboutList().getCards().get(0).getItems().get(0);
        firstCardFirstItem.setSubText(directory);
        createCardList();
    }

    @Override
    protected MaterialAboutList getMaterialAboutList(final Context c) {
        // One color is read here and reused as the title color of every card.
        int primaryColor = getResources().getColor(R.color.colorPrimary);

        // GENERAL CARD
        MaterialAboutCard.Builder generalCard = new MaterialAboutCard.Builder();

        generalCard.title(getString(R.string.general));
        generalCard.titleColor(primaryColor);

        // Shows the presenter's current directory as subtitle; this item must stay first in the
        // first card, since showDefaultDirectoryPath finds it by position.
        generalCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.default_directory_your_files_here))
                .subText(presenter.getDirectory())
                .icon(R.drawable.ic_folder_blue_48dp)
                .setOnClickAction(() -> presenter.onClickDefaultDirectory())
                .build());

        //RECOMMEND CARD

        MaterialAboutCard.Builder recommendCard = new MaterialAboutCard.Builder();

        recommendCard.title(R.string.recommended_app);
        recommendCard.titleColor(primaryColor);

        // Image-only item with no text; a tap goes to the presenter's PDF manager handler.
        recommendCard.addItem(new MaterialAboutImageItem.Builder()
                .icon(R.drawable.panel_pdf_manager)
                .setOnClickAction(() -> presenter.onClickPDFManager())
                .build());

        //MORE APP CARD
        MaterialAboutCard.Builder otherAppsCard = new MaterialAboutCard.Builder();

        otherAppsCard.title(getString(R.string.more_app));
        otherAppsCard.titleColor(primaryColor);

        // Each converter entry forwards its tap to its own presenter handler.
        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.pdf_converter))
                .icon(R.drawable.ic_pdf_converter)
                .setOnClickAction(() -> presenter.onClickPDFConverter())
                .build());

        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.image_converter))
                .icon(R.drawable.ic_image_converter)
                .setOnClickAction(() -> presenter.onClickImageConverter())
                .build());

        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.music_converter))
                .icon(R.drawable.ic_music_converter)
                .setOnClickAction(() -> presenter.onClickMusicConverter())
                .build());

        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.video_converter))
                .icon(R.drawable.ic_video_converter)
                .setOnClickAction(() -> presenter.onClickVideoConverter())
                .build());

        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.cam_scanner))
                .icon(R.drawable.icon_cam_scanner)
                .setOnClickAction(() -> presenter.onClickScanner())
                .build());

        otherAppsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.more_apps))
                .icon(R.drawable.icon_play_store)
                .setOnClickAction(() -> presenter.onClickMoreApps())
                .build());

        //ABOUT CARD
        MaterialAboutCard.Builder aboutCard = new MaterialAboutCard.Builder();

        aboutCard.title(getString(R.string.about));
        aboutCard.titleColor(primaryColor);

        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.share_this_app))
                .icon(R.drawable.icon_share_custom)
                .setOnClickAction(() -> ActivityUtils.shareApp(getActivity()))
                .build());

        // Opens the store page for this app's own package name.
        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.rate_this_app))
                .icon(R.drawable.icon_rate_custom)
                .setOnClickAction(() -> Helper.showPlayStoreForApp(getActivity(), getActivity().getPackageName()))
                .build());

        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.website))
                .icon(R.drawable.icon_zallario)
                .setOnClickAction(() -> presenter.onClickWebsite())
                .build());

        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.privacy_policy))
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(() -> presenter.onClickPrivacyPolicy())
                .build());

        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.contact_us))
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(() -> presenter.onClickContactUs())
                .build());

        // This entry shows the version code from Helper, while the header label shows versionName.
        String versionName = getString(R.string.version, Helper.getAppVersionCode(getContext()));

        aboutCard.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.application_name)
                .subText(versionName)
                .icon(R.drawable.ic_info_outline_grey_48dp)
                .build());

        // Card order is general, then privacy only when the consent manager reports privacy
        // options are required, then recommended, more apps and about.
        MaterialAboutList list = new MaterialAboutList().addCard(generalCard.build());

        if (adsConsentManager.isPrivacyOptionsRequired()) {
            list.addCard(createPrivacySection(c, primaryColor));
        }

        return list
                .addCard(recommendCard.build())
                .addCard(otherAppsCard.build())
                .addCard(aboutCard.build());
    }

    /**
     * Builds a one-item privacy card whose tap goes to presenter.onClickAdsConsent; its strings
     * come from the passed context, not from the fragment.
     */
    private MaterialAboutCard createPrivacySection(@NonNull Context context, int primaryColor) {
        MaterialAboutCard.Builder privacyCard = new MaterialAboutCard.Builder();
        privacyCard.title(context.getString(R.string.settings_privacy_title));
        privacyCard.titleColor(primaryColor);
        privacyCard.addItem(new MaterialAboutActionItem.Builder()
                .text(context.getString(R.string.settings_ads_consent))
                .icon(R.drawable.settings_ads_consent)
                .setOnClickAction(presenter::onClickAdsConsent)
                .build());
        return privacyCard.build();
    }

    @Override
    public void showPurchaseSuccess() {
        // Confirming this non-cancelable thank-you dialog asks the host activity to hide native
        // ads through listener.
        CustomDialog dialog = initCustomDialogBuilder(adsDelegate.getDialogs())
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(getContext());

        dialog.setButtonListener(button -> {
            if (button == CustomDialog.CustomDialogButton.POSITIVE) {
                hideNativeAds();
            }
        });

        dialog.show(getChildFragmentManager());
    }

    @Override
    public void showPurchaseNotAvailable() {
        // showAd is set only for non-premium users, the same premium gate initCustomDialogBuilder
        // uses for the ad provider.
        initCustomDialogBuilder(adsDelegate.getDialogs())
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .showAd(!premiumHelper.isUserPremium())
                .build(getContext())
                .show(getChildFragmentManager());
    }

    /**
     * Returns a builder in the app's dialog style; a native ad provider is attached only when one
     * is given and the user is not premium, so premium users get dialogs without an ad provider.
     */
    private CustomDialog.Builder initCustomDialogBuilder(CustomDialog.ProvideNativeAdDelegateListener nativeAdDelegateListener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.ZALLARIO);

        if (nativeAdDelegateListener != null && !premiumHelper.isUserPremium()) {
            builder.nativeAdDelegateProvider(nativeAdDelegateListener);
        }

        return builder;
    }

    @Override
    public void launchApp(String packageName) {
        Helper.launchAppOrPlayStore(getActivity(), packageName);
    }

    @Override
    public void hideNativeAds() {
        // Delegates to the host activity set in onAttach.
        listener.hideNativeAds();
    }

    @Override
    public void showMoreApp() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    @Override
    public void showContactUs() {
        Helper.launchContactUsZallario(getActivity(), getString(R.string.application_name));
    }

    @Override
    public void showWebsite() {
        Helper.launchZallaRioWebsite(getActivity());
    }

    @Override
    public void showPrivacyPolicy() {
        Helper.launchZallaRioPrivacyPolicy(getActivity());
    }

    @Override
    public void manageAdsOptions() {
        // A null formError means the form finished without error; an error is only logged with its
        // code and message, and nothing is shown to the user.
        adsConsentManager.showPrivacyOptionsForm(requireActivity(), formError -> {
            if (formError != null) {
                Timber.e("Error al reconfigurar las opciones de Ads (%d) -> %s",
                        formError.getErrorCode(), formError.getMessage());
            }
        });
    }

    private void openExternalUrl(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException when no app can.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Callbacks the host activity must implement; of these, only hideNativeAds is called from this
     * fragment.
     */
    public interface OnSettingFragmentInteractionListener {
        void showNativeAds();

        void hideNativeAds();

        void showAppIsLatestVersion();

        void showAppUpdate();
    }
}
