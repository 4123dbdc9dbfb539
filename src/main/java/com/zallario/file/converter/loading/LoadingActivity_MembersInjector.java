/*
 * Dagger-style member injector for LoadingActivity that fills both the fields inherited from
 * LoadingActivityKt and the activity's own @Inject fields. It takes eight providers, reuses
 * LoadingActivityKt_MembersInjector's static setters for the first three, then calls its own
 * setters for the rest. Two providers supply PremiumHelper because LoadingActivity declares its
 * own premiumHelper field, which hides the superclass field of the same name.
 */
package com.zallario.file.converter.loading;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.zallario.file.converter.ads.FullScreenAdRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector for the concrete activity only. The superclass injector object is
 * never created here; its static setters are called directly instead.
 */
public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider;

  private final Provider<BillingApiClient> mBillingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  /**
   * Feeds LoadingActivity's own premiumHelper, while premiumHelperProvider feeds the hidden
   * superclass field.
   */
  private final Provider<PremiumHelper> premiumHelperProvider2;

  private final Provider<LoadingHelper> loadingHelperProvider;

  private final Provider<LoadingVMFactory> vmFactoryProvider;

  /**
   * Both PremiumHelper providers share one type, so swapping them in a call still compiles but
   * swaps which field each one fills.
   */
  public LoadingActivity_MembersInjector(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider2, Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    this.fullScreenAdRepositoryProvider = fullScreenAdRepositoryProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.adsConsentManagerProvider = adsConsentManagerProvider;
    this.mBillingApiClientProvider = mBillingApiClientProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    this.premiumHelperProvider2 = premiumHelperProvider2;
    this.loadingHelperProvider = loadingHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Static factory taking the same eight providers, in the same order as the constructor.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<FullScreenAdRepository> fullScreenAdRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<GoogleMobileAdsConsentManager> adsConsentManagerProvider,
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<PremiumHelper> premiumHelperProvider2, Provider<LoadingHelper> loadingHelperProvider,
      Provider<LoadingVMFactory> vmFactoryProvider) {
    return new LoadingActivity_MembersInjector(fullScreenAdRepositoryProvider, premiumHelperProvider, adsConsentManagerProvider, mBillingApiClientProvider, mSubscriptionReminderRepositoryProvider, premiumHelperProvider2, loadingHelperProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    // Superclass fields are set first. The parameter type LoadingActivityKt in those setters makes
    // instance.premiumHelper refer to the superclass field.
    LoadingActivityKt_MembersInjector.injectFullScreenAdRepository(instance, fullScreenAdRepositoryProvider.get());
    LoadingActivityKt_MembersInjector.injectPremiumHelper(instance, premiumHelperProvider.get());
    LoadingActivityKt_MembersInjector.injectAdsConsentManager(instance, adsConsentManagerProvider.get());
    injectMBillingApiClient(instance, mBillingApiClientProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    // Here the parameter type is LoadingActivity, so this writes the subclass's premiumHelper and
    // leaves the one set above unchanged.
    injectPremiumHelper(instance, premiumHelperProvider2.get());
    injectLoadingHelper(instance, loadingHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Each setter writes a package-visible field directly and stores a null argument as is;
   * LoadingActivity.onDestroy checks loadingHelper for null.
   */
  public static void injectMBillingApiClient(LoadingActivity instance,
      BillingApiClient mBillingApiClient) {
    instance.mBillingApiClient = mBillingApiClient;
  }

  public static void injectMSubscriptionReminderRepository(LoadingActivity instance,
      SubscriptionReminderRepository mSubscriptionReminderRepository) {
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }

  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectLoadingHelper(LoadingActivity instance, LoadingHelper loadingHelper) {
    instance.loadingHelper = loadingHelper;
  }

  /**
   * vmFactory is later passed to ViewModelProvider in LoadingActivity.injectDependencies, so it
   * has to be set before that call.
   */
  public static void injectVmFactory(LoadingActivity instance, LoadingVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
