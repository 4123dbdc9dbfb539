/*
 * Wraps AdsModule.provideAdsHelper as a Dagger Factory. It needs no providers because the module
 * method takes no arguments, so get simply calls it through the static helper.
 */
package com.zallario.file.converter.ads.di;

import com.zallario.file.converter.ads.AdsHelpers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsModule_ProvideAdsHelperFactory implements Factory<AdsHelpers> {
  private final AdsModule module;

  public AdsModule_ProvideAdsHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public AdsHelpers get() {
    return provideAdsHelper(module);
  }

  public static AdsModule_ProvideAdsHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideAdsHelperFactory(module);
  }

  public static AdsHelpers provideAdsHelper(AdsModule instance) {
    // A null return from the module method fails here with a NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdsHelper());
  }
}
