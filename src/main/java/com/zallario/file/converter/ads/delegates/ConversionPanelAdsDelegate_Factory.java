/*
 * Supplies ConversionPanelAdsDelegate instances to Dagger. get pulls an AdsHelpers from the
 * injected provider and passes it to newInstance. The static create and newInstance let other
 * wiring code build the factory or the delegate directly.
 */
package com.zallario.file.converter.ads.delegates;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversionPanelAdsDelegate_Factory implements Factory<ConversionPanelAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public ConversionPanelAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public ConversionPanelAdsDelegate get() {
    // Each call constructs a new delegate. Whether the AdsHelpers is shared between delegates
    // depends only on the provider.
    return newInstance(adsHelpersProvider.get());
  }

  public static ConversionPanelAdsDelegate_Factory create(
      Provider<AdsHelpers> adsHelpersProvider) {
    return new ConversionPanelAdsDelegate_Factory(adsHelpersProvider);
  }

  public static ConversionPanelAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new ConversionPanelAdsDelegate(adsHelpers);
  }
}
