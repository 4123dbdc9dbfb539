/*
 * Turns AdsModule.provideFullScreenAdRepository into a Dagger Factory. The factory stores the
 * module plus providers for Context and AdsHelpers. get resolves both dependencies and forwards
 * them to the module through the static helper. That helper null-checks the result.
 */
package com.zallario.file.converter.ads.di;

import android.content.Context;

import com.zallario.file.converter.ads.AdsHelpers;
import com.zallario.file.converter.ads.FullScreenAdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsModule_ProvideFullScreenAdRepositoryFactory implements Factory<FullScreenAdRepository> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AdsHelpers> adsHelpersProvider;

  public AdsModule_ProvideFullScreenAdRepositoryFactory(AdsModule module,
      Provider<Context> contextProvider, Provider<AdsHelpers> adsHelpersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adsHelpersProvider = adsHelpersProvider;
  }

  @Override
  public FullScreenAdRepository get() {
    // Both providers are queried on every call, and the arguments are resolved in the order the
    // module method declares them: context, then helpers.
    return provideFullScreenAdRepository(module, contextProvider.get(), adsHelpersProvider.get());
  }

  public static AdsModule_ProvideFullScreenAdRepositoryFactory create(AdsModule module,
      Provider<Context> contextProvider, Provider<AdsHelpers> adsHelpersProvider) {
    return new AdsModule_ProvideFullScreenAdRepositoryFactory(module, contextProvider, adsHelpersProvider);
  }

  public static FullScreenAdRepository provideFullScreenAdRepository(AdsModule instance,
      Context context, AdsHelpers adsHelpers) {
    // Preconditions rejects a null result with a NullPointerException, so callers can rely on a
    // non-null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenAdRepository(context, adsHelpers));
  }
}
