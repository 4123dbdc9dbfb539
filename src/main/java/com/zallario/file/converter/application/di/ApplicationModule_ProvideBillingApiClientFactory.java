/*
 * Dagger factory for BillingApiClient: get() resolves GoogleCredentials from its provider and
 * passes it to ApplicationModule.provideBillingApiClient.
 */
package com.zallario.file.converter.application.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // This class caches nothing, so each direct get() builds a new client. The single instance per
    // component that the application scope promises is kept outside this class.
    return provideBillingApiClient(module, googleCredentialsProvider.get());
  }

  public static ApplicationModule_ProvideBillingApiClientFactory create(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  public static BillingApiClient provideBillingApiClient(ApplicationModule instance, GoogleCredentials googleCredentials) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingApiClient(googleCredentials));
  }
}
