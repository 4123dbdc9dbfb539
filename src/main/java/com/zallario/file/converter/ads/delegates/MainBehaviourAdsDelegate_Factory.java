/*
 * Supplies MainBehaviourAdsDelegate to the dependency graph. get fetches AdsHelpers through the
 * provider and delegates construction to newInstance, so each call yields a new object.
 */
package com.zallario.file.converter.ads.delegates;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainBehaviourAdsDelegate_Factory implements Factory<MainBehaviourAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public MainBehaviourAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public MainBehaviourAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  // Wraps the given provider without resolving it, so nothing is created until get is called.
  public static MainBehaviourAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new MainBehaviourAdsDelegate_Factory(adsHelpersProvider);
  }

  public static MainBehaviourAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new MainBehaviourAdsDelegate(adsHelpers);
  }
}
