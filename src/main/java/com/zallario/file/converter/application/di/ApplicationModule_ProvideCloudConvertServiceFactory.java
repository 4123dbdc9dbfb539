/*
 * Supplies a CloudConvertService to Dagger's injection graph: get asks ApplicationModule for one,
 * passing the Context that contextProvider yields at that moment.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.service.CloudConvertService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCloudConvertServiceFactory
    implements Factory<CloudConvertService> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCloudConvertServiceFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudConvertService get() {
    // The factory holds no instance, so every get runs the module method again; a null result
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCloudConvertService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudConvertService> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCloudConvertServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideCloudConvertService(Context)}. */
  public static CloudConvertService proxyProvideCloudConvertService(
      ApplicationModule instance, Context context) {
    // Unlike get, this path does no null check and takes the Context directly from the caller.
    return instance.provideCloudConvertService(context);
  }
}
