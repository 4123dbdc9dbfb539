/*
 * Dagger members injector for HomePresenter's three field-injected dependencies, which its
 * constructor does not take. injectMembers gets each from its provider and assigns it through the
 * matching static setter, in the order prefUtilityKt, fileUtil, premiumHelper. Until it runs,
 * those fields are null and HomePresenter.start cannot work.
 */
package com.zallario.file.converter.home.vp;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.repositories.pref.PrefUtilityKt;
import com.zallario.file.converter.util.FileUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<PrefUtilityKt> prefUtilityKtProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public HomePresenter_MembersInjector(Provider<PrefUtilityKt> prefUtilityKtProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PremiumHelper> premiumHelperProvider) {
    this.prefUtilityKtProvider = prefUtilityKtProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<PrefUtilityKt> prefUtilityKtProvider, Provider<FileUtil> fileUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new HomePresenter_MembersInjector(prefUtilityKtProvider, fileUtilProvider, premiumHelperProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectPrefUtilityKt(instance, prefUtilityKtProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * Each setter writes the presenter's field directly with no null check, so one dependency can be
   * replaced without touching the others.
   */
  public static void injectPrefUtilityKt(HomePresenter instance, PrefUtilityKt prefUtilityKt) {
    instance.prefUtilityKt = prefUtilityKt;
  }

  public static void injectFileUtil(HomePresenter instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectPremiumHelper(HomePresenter instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
