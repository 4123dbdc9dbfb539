/*
 * Hands out a ZamzarService for Dagger injection by calling ApplicationModule's provider method
 * with the Context taken from contextProvider on each request.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.service.ZamzarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideZamzarServiceFactory
    implements Factory<ZamzarService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideZamzarServiceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZamzarService get() {
    // No instance is kept here, so each get builds through the module afresh; if the module
    // returns null, checkNotNull throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideZamzarService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZamzarService> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideZamzarServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideZamzarService(Context)}. */
  public static ZamzarService proxyProvideZamzarService(
      ApplicationModule instance, Context context) {
    // The static proxy bypasses the null check and uses the caller-supplied Context.
    return instance.provideZamzarService(context);
  }
}
