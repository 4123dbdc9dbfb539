/*
 * Dagger members injector that fills the six injected fields of HomeFragment from providers held
 * since construction. The create factory and the constructor only store the providers. Nothing is
 * fetched until injectMembers runs. That method calls get on each provider once per injection and
 * hands the result to a static setter. The permission manager goes through
 * HomeFragmentKt_MembersInjector's setter rather than one in this class; the other five use this
 * class's own setters.
 */
package com.zallario.file.converter.home.android;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.ads.delegates.HomeAdsDelegate;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.permissions.PermissionManager;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are held rather than instances, so each injectMembers call asks the binding again.
   * Whether that yields a fresh or a shared object depends on the binding's scope.
   */
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<MainBehaviourImpl> mainBehaviourProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<HomeAdsDelegate> adsDelegateProvider;

  public HomeFragment_MembersInjector(Provider<PermissionManager> permissionManagerProvider,
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeAdsDelegate> adsDelegateProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.mainBehaviourProvider = mainBehaviourProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.adsDelegateProvider = adsDelegateProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor. All six
   * provider types differ, so swapping two arguments fails to compile.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<MainBehaviourImpl> mainBehaviourProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeAdsDelegate> adsDelegateProvider) {
    return new HomeFragment_MembersInjector(permissionManagerProvider, mainBehaviourProvider, premiumHelperProvider, otherPlansPanelLauncherProvider, limitedOfferPanelLauncherProvider, adsDelegateProvider);
  }

  /**
   * Fields are written in a fixed order, permission manager first. The fragment has none of them
   * until this returns, so any code that reads them must run after this call.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    HomeFragmentKt_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    injectMainBehaviour(instance, mainBehaviourProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectAdsDelegate(instance, adsDelegateProvider.get());
  }

  /**
   * Public static setters let a caller set a single field without building the whole injector.
   * Each writes the fragment's field directly and does no null check.
   */
  public static void injectMainBehaviour(HomeFragment instance,
      MainBehaviourImpl mainBehaviour) {
    instance.mainBehaviour = mainBehaviour;
  }

  public static void injectPremiumHelper(HomeFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(HomeFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(HomeFragment instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectAdsDelegate(HomeFragment instance, HomeAdsDelegate adsDelegate) {
    instance.adsDelegate = adsDelegate;
  }
}
