/*
 * Builds the LoadingVMFactory for Dagger. Each get() takes a PremiumHelper and a
 * ConfigRepositoryFirebase from their providers and passes them to the module's
 * provideLoadingVMFactory, and it keeps no result of its own. The static create() is how a
 * component wires this factory up. The static provideLoadingVMFactory lets a caller that already
 * holds both dependencies skip the providers.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;
import com.zallario.file.converter.loading.LoadingVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryModule_ProvideLoadingVMFactoryFactory implements Factory<LoadingVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public LoadingVMFactory get() {
    // Both providers are asked on every call, so any scoping of those dependencies is decided by
    // the providers passed in, not here.
    return provideLoadingVMFactory(module, premiumHelperProvider.get(), configRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideLoadingVMFactoryFactory create(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideLoadingVMFactoryFactory(module, premiumHelperProvider, configRepositoryProvider);
  }

  public static LoadingVMFactory provideLoadingVMFactory(ViewModelFactoryModule instance, PremiumHelper premiumHelper, ConfigRepositoryFirebase configRepository) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // a null factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingVMFactory(premiumHelper, configRepository));
  }
}
