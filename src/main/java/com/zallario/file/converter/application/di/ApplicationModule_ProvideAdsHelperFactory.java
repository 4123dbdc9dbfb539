/*
 * Supplies AdsHelper<UnifiedNativeAd> by calling the module's provideAdsHelper on each get; this
 * class caches nothing and the static method can be used with any module instance.
 */
package com.zallario.file.converter.application.di;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.pdfconverter.ads.AdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link ApplicationModule#provideAdsHelper()}.
 */
public final class ApplicationModule_ProvideAdsHelperFactory
    implements Factory<AdsHelper<UnifiedNativeAd>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAdsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AdsHelper<UnifiedNativeAd> get() {
    return provideAdsHelper(module);
  }

  public static ApplicationModule_ProvideAdsHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAdsHelperFactory(module);
  }

  public static AdsHelper<UnifiedNativeAd> provideAdsHelper(ApplicationModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAdsHelper());
  }
}
