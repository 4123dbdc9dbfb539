/*
 * Dagger factory for FileUtil that calls ApplicationModule.provideFileUtil with a Context read
 * from contextProvider.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFileUtilFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtil get() {
    // Each call constructs a new FileUtil. Sharing one per component comes from the application
    // scope on the module method, not from this class.
    return provideFileUtil(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFileUtilFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFileUtilFactory(module, contextProvider);
  }

  public static FileUtil provideFileUtil(ApplicationModule instance, Context context) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUtil(context));
  }
}
