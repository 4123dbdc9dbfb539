/*
 * Creates a RobustBillingClient via PremiumModule from the Application and DetailedConstants. It
 * asks for Application rather than a general Context, unlike the Context-based factories in this
 * package. Its output is the type PremiumModule_ProvidesSubscriptionListenerFactory consumes, so
 * it is the earliest billing step after DetailedConstants.
 */
package com.zallario.file.converter.premium.di;

import android.app.Application;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesRobustBillingClientFactory implements Factory<RobustBillingClient> {
  private final PremiumModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesRobustBillingClientFactory(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public RobustBillingClient get() {
    // Application is resolved before DetailedConstants, following Java's left-to-right argument
    // order. Each get() makes a fresh call to the module.
    return providesRobustBillingClient(module, applicationProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesRobustBillingClientFactory create(PremiumModule module,
      Provider<Application> applicationProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesRobustBillingClientFactory(module, applicationProvider, detailedConstantsProvider);
  }

  public static RobustBillingClient providesRobustBillingClient(PremiumModule instance,
      Application application, DetailedConstants detailedConstants) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRobustBillingClient(application, detailedConstants));
  }
}
