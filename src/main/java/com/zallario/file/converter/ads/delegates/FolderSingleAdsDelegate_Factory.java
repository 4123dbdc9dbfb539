/*
 * Supplies FolderSingleAdsDelegate instances to Dagger. get asks the stored provider for an
 * AdsHelpers and constructs the delegate through newInstance.
 */
package com.zallario.file.converter.ads.delegates;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderSingleAdsDelegate_Factory implements Factory<FolderSingleAdsDelegate> {
  // A Provider is kept instead of a resolved AdsHelpers, so the dependency is only looked up when
  // get runs, once per call.
  private final Provider<AdsHelpers> adsHelpersProvider;

  public FolderSingleAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FolderSingleAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static FolderSingleAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new FolderSingleAdsDelegate_Factory(adsHelpersProvider);
  }

  public static FolderSingleAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new FolderSingleAdsDelegate(adsHelpers);
  }
}
