/*
 * Produces a ProductsManager through PremiumModule from a Context, a SubscriptionListener and
 * DetailedConstants. It sits in the middle of the module's chain. It consumes the
 * SubscriptionListener type built by PremiumModule_ProvidesSubscriptionListenerFactory, and its
 * result is the type PremiumModule_ProvidesPremiumHelperFactory takes. DetailedConstants reaches
 * it directly, and is also an input of the listener's own factory.
 */
package com.zallario.file.converter.premium.di;

import android.content.Context;

import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesProductsManagerFactory implements Factory<ProductsManager> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * Stores providers only. None is invoked until get(), so building this factory creates no
   * dependencies.
   */
  public PremiumModule_ProvidesProductsManagerFactory(PremiumModule module,
      Provider<Context> contextProvider, Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
  }

  @Override
  public ProductsManager get() {
    return providesProductsManager(module, contextProvider.get(), subscriptionListenerProvider.get(), detailedConstantsProvider.get());
  }

  public static PremiumModule_ProvidesProductsManagerFactory create(PremiumModule module,
      Provider<Context> contextProvider, Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<DetailedConstants> detailedConstantsProvider) {
    return new PremiumModule_ProvidesProductsManagerFactory(module, contextProvider, subscriptionListenerProvider, detailedConstantsProvider);
  }

  public static ProductsManager providesProductsManager(PremiumModule instance, Context context,
      SubscriptionListener subscriptionListener, DetailedConstants detailedConstants) {
    // The static form lets a caller that already holds the three values build a ProductsManager
    // with the same null check, without providers.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsManager(context, subscriptionListener, detailedConstants));
  }
}
