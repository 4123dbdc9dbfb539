/*
 * Supplies AdsHelperBase by taking an AdsHelper<UnifiedNativeAd> from its provider and passing it
 * to the module's providesAdsHelperBase. The helper is fetched on every get, so what it receives
 * depends on the binding behind that provider, and a null result from the module is rejected with
 * NullPointerException.
 */
package com.zallario.file.converter.application.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.pdfconverter.ads.AdsHelper;
import com.zenvafen.pdfconverter.ads.AdsHelperBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link ApplicationModule#providesAdsHelperBase(AdsHelper)}.
 */
public final class ApplicationModule_ProvidesAdsHelperBaseFactory
    implements Factory<AdsHelperBase> {
  private final ApplicationModule module;

  /**
   * Nothing is requested from this provider until get runs.
   */
  private final Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider;

  public ApplicationModule_ProvidesAdsHelperBaseFactory(
      ApplicationModule module, Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    this.module = module;
    this.adsHelperProvider = adsHelperProvider;
  }

  @Override
  public AdsHelperBase get() {
    return providesAdsHelperBase(module, adsHelperProvider.get());
  }

  public static ApplicationModule_ProvidesAdsHelperBaseFactory create(
      ApplicationModule module, Provider<AdsHelper<UnifiedNativeAd>> adsHelperProvider) {
    return new ApplicationModule_ProvidesAdsHelperBaseFactory(module, adsHelperProvider);
  }

  public static AdsHelperBase providesAdsHelperBase(
      ApplicationModule module, AdsHelper<UnifiedNativeAd> adsHelper) {
    return Preconditions.checkNotNullFromProvides(module.providesAdsHelperBase(adsHelper));
  }
}
