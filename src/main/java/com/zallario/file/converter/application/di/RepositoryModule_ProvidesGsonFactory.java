/*
 * Dagger factory for the Gson binding that both config repository factories receive.
 */
package com.zallario.file.converter.application.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvidesGsonFactory implements Factory<Gson> {
  // The module, set once, is the only state.
  private final RepositoryModule module;

  public RepositoryModule_ProvidesGsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // There are no dependencies and no caching: every get() calls providesGson again.
    return providesGson(module);
  }

  public static RepositoryModule_ProvidesGsonFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(RepositoryModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
