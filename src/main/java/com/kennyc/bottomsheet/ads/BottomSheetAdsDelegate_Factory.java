/*
 * Supplies BottomSheetAdsDelegate instances for dependency injection. Each get() pulls a fresh
 * AdsHelpers from the held provider and passes it to the delegate's constructor, so this factory
 * caches no instance.
 */
package com.kennyc.bottomsheet.ads;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetAdsDelegate_Factory implements Factory<BottomSheetAdsDelegate> {
  private final Provider<AdsHelpers> adsHelpersProvider;

  public BottomSheetAdsDelegate_Factory(Provider<AdsHelpers> adsHelpersProvider) {
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public BottomSheetAdsDelegate get() {
    return newInstance(adsHelpersProvider.get());
  }

  public static BottomSheetAdsDelegate_Factory create(Provider<AdsHelpers> adsHelpersProvider) {
    return new BottomSheetAdsDelegate_Factory(adsHelpersProvider);
  }

  /**
   * Builds a delegate directly from an AdsHelpers the caller already has, without going through
   * the provider.
   */
  public static BottomSheetAdsDelegate newInstance(AdsHelpers adsHelpers) {
    return new BottomSheetAdsDelegate(adsHelpers);
  }
}
