/*
 * Yields a SubscriptionListener from PremiumModule, wired to a RobustBillingClient and
 * DetailedConstants. The listener is a shared input: both the ProductsManager factory and the
 * PanelVMFactory factory in this package ask for the SubscriptionListener type. Whether those two
 * see one instance depends on the provider handed to them, since this class calls the module on
 * every get().
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionListenerFactory implements Factory<SubscriptionListener> {
  private final PremiumModule module;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  public PremiumModule_ProvidesSubscriptionListenerFactory(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public SubscriptionListener get() {
    // Both providers are queried on each call before the module runs. A failure in either one
    // aborts before the module is reached.
    return providesSubscriptionListener(module, robustBillingClientProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesSubscriptionListenerFactory create(PremiumModule module,
      Provider<RobustBillingClient> robustBillingClientProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesSubscriptionListenerFactory(module, robustBillingClientProvider, detailedConstantsProvider);
  }

  public static SubscriptionListener providesSubscriptionListener(PremiumModule instance,
      RobustBillingClient robustBillingClient, DetailedConstants detailedConstants) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListener(robustBillingClient, detailedConstants));
  }
}
