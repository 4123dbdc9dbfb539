/*
 * Creates MainBehaviourPresenter values for the home component by resolving a Context, a
 * PremiumHelper and a FileUtil from three providers and forwarding them to
 * MainHomeComponentModule.provideMainBehaviourPresenter. It is wired once by create. After that,
 * get repeats the lookup and construction on each call without storing a result.
 */
package com.zallario.file.converter.main_behaviour.di.home;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainHomeComponentModule_ProvideMainBehaviourPresenterFactory implements Factory<MainBehaviourPresenter> {
  private final MainHomeComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MainHomeComponentModule_ProvideMainBehaviourPresenterFactory(
      MainHomeComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider, Provider<FileUtil> fileUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MainBehaviourPresenter get() {
    // Arguments resolve in the order Context, PremiumHelper, FileUtil. If an earlier provider
    // throws, the later ones are not queried and no presenter is built.
    return provideMainBehaviourPresenter(module, contextProvider.get(), premiumHelperProvider.get(), fileUtilProvider.get());
  }

  public static MainHomeComponentModule_ProvideMainBehaviourPresenterFactory create(
      MainHomeComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider, Provider<FileUtil> fileUtilProvider) {
    return new MainHomeComponentModule_ProvideMainBehaviourPresenterFactory(module, contextProvider, premiumHelperProvider, fileUtilProvider);
  }

  public static MainBehaviourPresenter provideMainBehaviourPresenter(
      MainHomeComponentModule instance, Context context, PremiumHelper premiumHelper,
      FileUtil fileUtil) {
    // The module's result is checked for null, and a NullPointerException is thrown if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviourPresenter(context, premiumHelper, fileUtil));
  }
}
