/*
 * Fills the four @Inject fields of SettingsFragment from Dagger providers. The constructor or
 * create stores one provider per dependency; each injectMembers call asks every provider for a
 * value and assigns it straight to the fragment's package-private field, which is why those fields
 * cannot be private. The static inject methods each write a single field and can be called on
 * their own.
 */
package com.zallario.file.converter.settings.android;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.ads.delegates.SettingsAdsDelegate;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Providers are kept rather than instances, so each injection asks for its values again.
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<SettingsAdsDelegate> adsDelegateProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.adsDelegateProvider = adsDelegateProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  // Static factory equal to the constructor, taking the providers in the same order.
  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    return new SettingsFragment_MembersInjector(premiumHelperProvider, otherPlansPanelLauncherProvider, adsDelegateProvider, adsConsentManagerProvider);
  }

  // Fields are set in the order premium helper, plans launcher, ads delegate, consent manager;
  // whether get() returns a shared or a new instance depends on the provider's binding.
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  // The annotation records which fragment field this method writes.
  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsFragment.premiumHelper")
  public static void injectPremiumHelper(SettingsFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsFragment.otherPlansPanelLauncher")
  public static void injectOtherPlansPanelLauncher(SettingsFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsFragment.adsDelegate")
  public static void injectAdsDelegate(SettingsFragment instance, SettingsAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }

  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsFragment.adsConsentManager")
  public static void injectAdsConsentManager(SettingsFragment instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
