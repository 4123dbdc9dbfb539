/*
 * Settings screen that injects its fields, sets up the toolbar, adds SettingsFragment once, and
 * then shows or hides the banner according to premium status. The banner lives in bannerDelegate,
 * which is non-null only while a banner exists. showNativeAds creates it, and hideNativeAds and
 * onDestroy release it. Both show and hide are also methods of the listener interface this
 * activity implements, so they are not tied to onCreate.
 */
package com.zallario.file.converter.settings.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sellevex.mediacion.core.BannerAdDelegate;
import com.sellevex.mediacion.core.BannerMediationDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.R;
import com.zallario.file.converter.ads.delegates.SettingsAdsDelegate;
import com.zallario.file.converter.application.App;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hosts SettingsFragment under a toolbar with a back arrow, with the settings banner below it for
 * users who are not premium.
 */
public class SettingsActivity extends AppCompatActivity implements SettingsFragment.OnSettingFragmentInteractionListener {

    /**
     * Package-private rather than private because SettingsActivity_MembersInjector assigns it
     * directly; it is filled at the start of onCreate, before it is read.
     */
    @Inject
    PremiumHelper premiumHelper;

    @Inject
    SettingsAdsDelegate adsDelegate;

    private RelativeLayout bannerContainer;
    /**
     * Null whenever no banner exists, and it doubles as the guard that stops showNativeAds from
     * building a second banner.
     */
    private BannerMediationDelegate bannerDelegate;

    /**
     * Static entry point for other activities; the Intent carries no extras, so this screen
     * expects none.
     */
    public static void startSettingActivity(Activity from) {
        from.startActivity(new Intent(from, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before the fragment attaches, as the fragment's own injection reads the same
        // component.
        ((App) getApplication()).getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title and up arrow are set only when the
        // toolbar was installed.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.settings_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Must be assigned before showNativeAds or hideNativeAds runs below, because both use it
        // without a null check.
        bannerContainer = findViewById(R.id.settings_banner_container);

        // A restored fragment is kept; only a first start adds one.
        if (getSupportFragmentManager().findFragmentByTag(SettingsFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_fragment_container, new SettingsFragment(), SettingsFragment.TAG)
                    .commit();
        }

        // Premium status is read once here; after this, the banner changes only through
        // showNativeAds or hideNativeAds.
        if (premiumHelper.isUserPremium()) {
            hideNativeAds();
        } else {
            showNativeAds();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like Back; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after destroying keeps the rule that a non-null bannerDelegate means a
        // live banner.
        if (bannerDelegate != null) {
            bannerDelegate.onDestroy();
            bannerDelegate = null;
        }
        super.onDestroy();
    }

    @Override
    public void showNativeAds() {
        // A second call does nothing: the existing banner is kept instead of loading another one
        // into the same container.
        if (bannerDelegate != null) {
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        // The delegate is built for this container, handed the activity through onCreate, and only
        // then asked to load.
        bannerDelegate = adsDelegate.getBannerAd(bannerContainer);
        bannerDelegate.onCreate(this);
        // Load results are only logged.
        bannerDelegate.loadAd(new LoadingAdListener<BannerAdDelegate>() {
            @Override
            public void onAdLoaded(BannerAdDelegate delegate) {
                Timber.d("Settings banner loaded by: %s", delegate);
            }

            @Override
            public void onAdLoadFailed(BannerAdDelegate delegate, AdLoadError error) {
                Timber.e("Error (%s) loading the settings banner through: %s", error, delegate);
            }
        });
    }

    @Override
    public void hideNativeAds() {
        // Works whether or not a banner exists: the container is hidden either way, and the
        // delegate is destroyed only when present.
        bannerContainer.setVisibility(View.GONE);
        if (bannerDelegate != null) {
            bannerDelegate.onDestroy();
            bannerDelegate = null;
        }
    }

    @Override
    public void showAppIsLatestVersion() {
        // Not called by the fragment.
    }

    @Override
    public void showAppUpdate() {
        // Not called by the fragment.
    }
}
