/*
 * Lets Dagger build HomeAdsDelegate. get resolves AdsHelpers from the provider on every call and
 * constructs a new delegate around it.
 */
package com.zallario.file.converter.ads.delegates;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeAdsDelegate_Factory implements Factory<HomeAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public HomeAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public HomeAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static HomeAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new HomeAdsDelegate_Factory(adsHelpersProvider);
  }

  // Used when the caller already holds an AdsHelpers, so the provider is bypassed entirely.
  public static HomeAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new HomeAdsDelegate(adsHelpers);
  }
}
