/*
 * Dagger factory for LoadingHelper: get() resolves four dependencies from their providers and
 * hands them to LoadingModule.provideLoadingHelper. The providers are stored at creation but read
 * only when get() runs, so building the factory does not build the premium helper, the billing
 * clients or the reminder repository. The static provideLoadingHelper makes the same call for code
 * that already holds the four objects.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingModule_ProvideLoadingHelperFactory implements Factory<LoadingHelper> {
  private final LoadingModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<RobustBillingClient> robustBillingClientProvider;

  private final Provider<BillingApiClient> billingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public LoadingModule_ProvideLoadingHelperFactory(LoadingModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<RobustBillingClient> robustBillingClientProvider, Provider<BillingApiClient> billingApiClientProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.robustBillingClientProvider = robustBillingClientProvider;
    this.billingApiClientProvider = billingApiClientProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public LoadingHelper get() {
    // Providers are read left to right in parameter order. If any of them throws, the call stops
    // before the module method runs.
    return provideLoadingHelper(module, premiumHelperProvider.get(), robustBillingClientProvider.get(), billingApiClientProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static LoadingModule_ProvideLoadingHelperFactory create(LoadingModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<RobustBillingClient> robustBillingClientProvider, Provider<BillingApiClient> billingApiClientProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    // create only stores its arguments; no dependency is resolved until get().
    return new LoadingModule_ProvideLoadingHelperFactory(module, premiumHelperProvider, robustBillingClientProvider, billingApiClientProvider, subscriptionReminderRepositoryProvider);
  }

  public static LoadingHelper provideLoadingHelper(LoadingModule instance, PremiumHelper premiumHelper, RobustBillingClient robustBillingClient, BillingApiClient billingApiClient, SubscriptionReminderRepository subscriptionReminderRepository) {
    // A null LoadingHelper from the module throws NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadingHelper(premiumHelper, robustBillingClient, billingApiClient, subscriptionReminderRepository));
  }
}
