/*
 * Dagger factory that derives PremiumPanelExtraConfig from a ConfigRepositoryFirebase through
 * RepositoryModule.providesPremiumPanelExtraConfig.
 */
package com.zallario.file.converter.application.di;

import com.zallario.file.converter.data.ConfigRepositoryFirebase;
import com.zallario.file.converter.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesPremiumPanelExtraConfigFactory implements Factory<PremiumPanelExtraConfig> {
  private final RepositoryModule module;

  // The repository arrives through a Provider, so it is resolved only when get() runs, not when
  // the factory is built.
  private final Provider<ConfigRepositoryFirebase> configRepositoryProvider;

  public RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(RepositoryModule module, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PremiumPanelExtraConfig get() {
    // Each get() asks the provider for the repository and runs the module method again. Whether
    // that repository is shared depends on how its binding is scoped, not on this class.
    return providesPremiumPanelExtraConfig(module, configRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidesPremiumPanelExtraConfigFactory create(RepositoryModule module, Provider<ConfigRepositoryFirebase> configRepositoryProvider) {
    return new RepositoryModule_ProvidesPremiumPanelExtraConfigFactory(module, configRepositoryProvider);
  }

  public static PremiumPanelExtraConfig providesPremiumPanelExtraConfig(RepositoryModule instance, ConfigRepositoryFirebase configRepository) {
    // A null config from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumPanelExtraConfig(configRepository));
  }
}
