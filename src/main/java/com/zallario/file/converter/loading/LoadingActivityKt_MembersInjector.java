/*
 * Dagger-style member injector for LoadingActivityKt. It holds one provider per injected field,
 * and on injectMembers it fetches a value from each provider and writes it into the matching
 * field. Its static inject methods are also called by LoadingActivity_MembersInjector to fill
 * these superclass fields.
 */
package com.zallario.file.converter.loading;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.ads.FullScreenAdRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivityKt_MembersInjector implements MembersInjector<LoadingActivityKt> {
  private final Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  public LoadingActivityKt_MembersInjector(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    this.fullScreenAdRepositoryProvider = fullScreenAdRepositoryProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<LoadingActivityKt> create(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider) {
    return new LoadingActivityKt_MembersInjector(fullScreenAdRepositoryProvider, premiumHelperProvider, adsConsentManagerProvider);
  }

  @Override
  public void injectMembers(LoadingActivityKt instance) {
    // Each provider's get() is called once per injection; whether that returns a shared or a fresh
    // object depends on the provider's binding.
    injectFullScreenAdRepository(instance, fullScreenAdRepositoryProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsConsentManager(instance, adsConsentManagerProvider.get());
  }

  public static void injectFullScreenAdRepository(LoadingActivityKt instance,
      FullScreenAdRepository fullScreenAdRepository) {
    // Writes the field directly, so the field must not be private in LoadingActivityKt; the same
    // holds for the other two setters.
    instance.fullScreenAdRepository = fullScreenAdRepository;
  }

  public static void injectPremiumHelper(LoadingActivityKt instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsConsentManager(LoadingActivityKt instance,
      GoogleMobileAdsConsentManager adsConsentManager) {
    instance.adsConsentManager = adsConsentManager;
  }
}
