/*
 * Fills the four injected fields of a HomeActivity (premium helper, subscription listener,
 * view-model factory and full-screen ad repository) from one provider per dependency. The
 * constructor or create stores the providers. injectMembers then calls get() on each one and
 * passes the result to the matching static setter, which writes straight into the activity's
 * field. The static setters can also set a single field on their own without any provider.
 */
package com.zallario.file.converter.home.android;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.zallario.file.converter.ads.FullScreenAdRepository;
import com.zallario.file.converter.viewmodels.home.HomeActivityVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  private final Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider;

  private final Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider;

  public HomeActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.homeActivityVMFactoryProvider = homeActivityVMFactoryProvider;
    this.fullScreenAdRepositoryProvider = fullScreenAdRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider) {
    return new HomeActivity_MembersInjector(premiumHelperProvider, subscriptionListenerProvider, homeActivityVMFactoryProvider, fullScreenAdRepositoryProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same activity twice replaces all four
   * fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectSubscriptionListener(instance, subscriptionListenerProvider.get());
    injectHomeActivityVMFactory(instance, homeActivityVMFactoryProvider.get());
    injectFullScreenAdRepository(instance, fullScreenAdRepositoryProvider.get());
  }

  /**
   * The setters assign the field directly with no null check; this compiles only because
   * HomeActivity's fields are visible from this package.
   */
  public static void injectPremiumHelper(HomeActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectSubscriptionListener(HomeActivity instance,
      SubscriptionListener subscriptionListener) {
    instance.subscriptionListener = subscriptionListener;
  }

  public static void injectHomeActivityVMFactory(HomeActivity instance,
      HomeActivityVMFactory homeActivityVMFactory) {
    instance.homeActivityVMFactory = homeActivityVMFactory;
  }

  public static void injectFullScreenAdRepository(HomeActivity instance,
      FullScreenAdRepository fullScreenAdRepository) {
    instance.fullScreenAdRepository = fullScreenAdRepository;
  }
}
