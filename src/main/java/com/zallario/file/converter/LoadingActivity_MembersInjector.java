/*
 * Fills LoadingActivity's three @Inject fields from providers held since construction.
 * injectMembers asks each provider for a value, billing client first, then reminder repository,
 * then premium helper, and assigns it straight to the field, which works because those fields are
 * not private and this class shares their package. The static inject methods set one field each
 * and need no injector instance; create is a static alternative to the constructor.
 */
package com.zallario.file.converter;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector
    implements MembersInjector<LoadingActivity> {
  private final Provider<BillingApiClient> mBillingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public LoadingActivity_MembersInjector(
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.mBillingApiClientProvider = mBillingApiClientProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new LoadingActivity_MembersInjector(
        mBillingApiClientProvider,
        mSubscriptionReminderRepositoryProvider,
        premiumHelperProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Each call asks the providers again, so whether the activity gets a shared or a fresh object
    // depends on how each provider is bound.
    injectMBillingApiClient(instance, mBillingApiClientProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static void injectMBillingApiClient(
      LoadingActivity instance, BillingApiClient mBillingApiClient) {
    instance.mBillingApiClient = mBillingApiClient;
  }

  public static void injectMSubscriptionReminderRepository(
      LoadingActivity instance,
      SubscriptionReminderRepository mSubscriptionReminderRepository) {
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }

  public static void injectPremiumHelper(
      LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
