/*
 * Dagger factory for GoogleCredentials. It has no dependencies, so create takes only the module.
 */
package com.zallario.file.converter.application.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    // Calling get() twice yields two credential objects, because nothing is cached here.
    return provideGoogleCredentials(module);
  }

  public static ApplicationModule_ProvideGoogleCredentialsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  public static GoogleCredentials provideGoogleCredentials(ApplicationModule instance) {
    // Throws NullPointerException if provideGoogleCredentials returns null; the shown module
    // method always returns a new object.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCredentials());
  }
}
