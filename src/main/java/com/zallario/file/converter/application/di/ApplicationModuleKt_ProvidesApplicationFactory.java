/*
 * Dagger factory that returns whatever ApplicationModuleKt.providesApplication gives; it depends
 * on no other binding.
 */
package com.zallario.file.converter.application.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleKt_ProvidesApplicationFactory implements Factory<Application> {
  private final ApplicationModuleKt module;

  public ApplicationModuleKt_ProvidesApplicationFactory(ApplicationModuleKt module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Delegates to the static method, which graph code can also call directly without creating a
    // factory.
    return providesApplication(module);
  }

  public static ApplicationModuleKt_ProvidesApplicationFactory create(ApplicationModuleKt module) {
    return new ApplicationModuleKt_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(ApplicationModuleKt instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
