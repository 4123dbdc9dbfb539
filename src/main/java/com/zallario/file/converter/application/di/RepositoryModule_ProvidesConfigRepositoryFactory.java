/*
 * Dagger factory for ConfigRepositoryFirebase, built by RepositoryModule.providesConfigRepository
 * from a Context, a Gson and an AppSettings. The PremiumPanelExtraConfig factory takes this type
 * through its own provider, so this output feeds that one.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zallario.file.converter.data.AppSettings;
import com.zallario.file.converter.data.ConfigRepositoryFirebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepositoryFirebase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  // Gson and AppSettings come from their own RepositoryModule bindings in the same graph.
  private final Provider<AppSettings> appSettingsProvider;

  public RepositoryModule_ProvidesConfigRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ConfigRepositoryFirebase get() {
    // All three providers are consulted on each call and nothing is cached in this class, so
    // repeated get() calls rebuild the repository.
    return providesConfigRepository(module, contextProvider.get(), gsonProvider.get(), appSettingsProvider.get());
  }

  public static RepositoryModule_ProvidesConfigRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AppSettings> appSettingsProvider) {
    return new RepositoryModule_ProvidesConfigRepositoryFactory(module, contextProvider, gsonProvider, appSettingsProvider);
  }

  public static ConfigRepositoryFirebase providesConfigRepository(RepositoryModule instance, Context context, Gson gson, AppSettings appSettings) {
    // A null from providesConfigRepository fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(context, gson, appSettings));
  }
}
