/*
 * Dagger factory that builds PermissionManager through
 * ApplicationModuleKt.providesPermissionManager, with the Context pulled from contextProvider at
 * call time.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.permissions.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleKt_ProvidesPermissionManagerFactory implements Factory<PermissionManager> {
  private final ApplicationModuleKt module;

  // Holding a Provider rather than a Context delays resolving the Context until get() runs, so
  // building the factory does not build the Context.
  private final Provider<Context> contextProvider;

  public ApplicationModuleKt_ProvidesPermissionManagerFactory(ApplicationModuleKt module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    return providesPermissionManager(module, contextProvider.get());
  }

  public static ApplicationModuleKt_ProvidesPermissionManagerFactory create(ApplicationModuleKt module, Provider<Context> contextProvider) {
    return new ApplicationModuleKt_ProvidesPermissionManagerFactory(module, contextProvider);
  }

  public static PermissionManager providesPermissionManager(ApplicationModuleKt instance, Context context) {
    // A null result fails fast with NullPointerException instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionManager(context));
  }
}
