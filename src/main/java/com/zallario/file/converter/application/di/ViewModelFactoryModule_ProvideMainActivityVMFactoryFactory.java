/*
 * Supplies a HomeActivityVMFactory to Dagger through the module method
 * provideMainActivityVMFactory, fed with a PremiumHelper and a SubscriptionReminderRepository.
 * get() asks both providers each time and delegates to the static provideMainActivityVMFactory.
 * Callers that already hold the two dependencies can also call that method directly. create() is
 * the component's way to build this factory around the module and its providers.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zallario.file.converter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory implements Factory<HomeActivityVMFactory> {
  private final ViewModelFactoryModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public HomeActivityVMFactory get() {
    // Nothing is cached here: every get() reaches the module method again with whatever the
    // providers return at that moment.
    return provideMainActivityVMFactory(module, premiumHelperProvider.get(), subscriptionReminderRepositoryProvider.get());
  }

  public static ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory create(ViewModelFactoryModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideMainActivityVMFactoryFactory(module, premiumHelperProvider, subscriptionReminderRepositoryProvider);
  }

  public static HomeActivityVMFactory provideMainActivityVMFactory(ViewModelFactoryModule instance, PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so the
    // return is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityVMFactory(premiumHelper, subscriptionReminderRepository));
  }
}
