/*
 * Dagger factory for AppSettings through RepositoryModule.providesAppSettings, which receives a
 * Context from contextProvider.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.data.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesAppSettingsFactory implements Factory<AppSettings> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesAppSettingsFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    // Resolves the Context and calls the module on every get(), so repeated calls share an
    // AppSettings only if the binding is cached outside this class.
    return providesAppSettings(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesAppSettingsFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesAppSettingsFactory(module, contextProvider);
  }

  public static AppSettings providesAppSettings(RepositoryModule instance, Context context) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppSettings(context));
  }
}
