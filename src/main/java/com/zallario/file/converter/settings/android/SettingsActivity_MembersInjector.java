/*
 * Fills SettingsActivity's two @Inject fields from providers. injectMembers asks each provider for
 * a value and assigns it through the static helpers, which write the fields directly.
 */
package com.zallario.file.converter.settings.android;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.ads.delegates.SettingsAdsDelegate;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // The providers are queried on every injectMembers call, so whether an instance is shared
  // depends on each provider's scope.
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SettingsAdsDelegate> adsDelegateProvider;

  public SettingsActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  // Returns the injector typed as MembersInjector, so callers depend only on that interface.
  public static MembersInjector<SettingsActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SettingsAdsDelegate> adsDelegateProvider) {
    return new SettingsActivity_MembersInjector(premiumHelperProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // premiumHelper is set before adsDelegate; each get() runs at injection time, not when the
    // injector is built.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  // The fields are assigned directly, so they must not be private in SettingsActivity.
  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsActivity.premiumHelper")
  public static void injectPremiumHelper(SettingsActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  @InjectedFieldSignature("com.zallario.file.converter.settings.android.SettingsActivity.adsDelegate")
  public static void injectAdsDelegate(SettingsActivity instance, SettingsAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
