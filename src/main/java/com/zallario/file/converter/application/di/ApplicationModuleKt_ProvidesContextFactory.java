/*
 * Dagger factory for the Context binding that the other factories here receive through their
 * Context providers.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleKt_ProvidesContextFactory implements Factory<Context> {
  // The module instance is fixed at creation and used by every call.
  private final ApplicationModuleKt module;

  public ApplicationModuleKt_ProvidesContextFactory(ApplicationModuleKt module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached: each get() calls providesContext again.
    return providesContext(module);
  }

  public static ApplicationModuleKt_ProvidesContextFactory create(ApplicationModuleKt module) {
    return new ApplicationModuleKt_ProvidesContextFactory(module);
  }

  public static Context providesContext(ApplicationModuleKt instance) {
    // Throws NullPointerException if the module yields a null Context.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
