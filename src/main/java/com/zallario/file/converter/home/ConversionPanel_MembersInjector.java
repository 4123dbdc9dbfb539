/*
 * Fills ConversionPanel's two injected fields from providers. injectMembers fetches one value from
 * each provider on every call and assigns it, while the static inject methods each set a single
 * field directly. ConversionPanel triggers this through the component's inject call in
 * onCreateView, before it reads either field.
 */
package com.zallario.file.converter.home;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.ads.delegates.ConversionPanelAdsDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversionPanel_MembersInjector implements MembersInjector<ConversionPanel> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConversionPanelAdsDelegate> adsDelegateProvider;

  public ConversionPanel_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversionPanelAdsDelegate> adsDelegateProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  public static MembersInjector<ConversionPanel> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConversionPanelAdsDelegate> adsDelegateProvider) {
    return new ConversionPanel_MembersInjector(premiumHelperProvider, adsDelegateProvider);
  }

  @Override
  public void injectMembers(ConversionPanel instance) {
    // The providers are read at injection time, not at construction, so each panel gets whatever
    // they return at that moment.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  public static void injectPremiumHelper(ConversionPanel instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAdsDelegate(ConversionPanel instance,
      ConversionPanelAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
