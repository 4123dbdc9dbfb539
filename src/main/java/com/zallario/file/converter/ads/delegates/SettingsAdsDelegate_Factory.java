/*
 * Creates SettingsAdsDelegate for Dagger. get resolves one AdsHelpers from the provider and passes
 * it to newInstance, which calls the delegate's constructor.
 */
package com.zallario.file.converter.ads.delegates;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsAdsDelegate_Factory implements Factory<SettingsAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public SettingsAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public SettingsAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static SettingsAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new SettingsAdsDelegate_Factory(adsHelpersProvider);
  }

  // Callable without a factory instance, for wiring code that already holds the AdsHelpers.
  public static SettingsAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new SettingsAdsDelegate(adsHelpers);
  }
}
