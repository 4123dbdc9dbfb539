/*
 * Creates MainBehaviourImpl values for the home component. get asks four providers for a Context,
 * a MainBehaviourPresenter, a PremiumHelper and an OtherPlansPanelLauncher, then passes them to
 * MainHomeComponentModule.provideMainBehaviour through the static helper. create builds the
 * factory once with those providers, and the static provideMainBehaviour can also be called
 * directly with ready objects. Nothing is cached here, so each get builds a new object unless the
 * home scope is applied around this factory.
 */
package com.zallario.file.converter.main_behaviour.di.home;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainHomeComponentModule_ProvideMainBehaviourFactory implements Factory<MainBehaviourImpl> {
  /**
   * Module instance whose provideMainBehaviour performs the actual construction. It is fixed at
   * wiring time.
   */
  private final MainHomeComponentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  public MainHomeComponentModule_ProvideMainBehaviourFactory(MainHomeComponentModule module,
      Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainBehaviourPresenterProvider = mainBehaviourPresenterProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
  }

  @Override
  public MainBehaviourImpl get() {
    // The presenter provider is queried on every call. If it is scoped, each new MainBehaviourImpl
    // shares one presenter; if not, each gets its own.
    return provideMainBehaviour(module, contextProvider.get(), mainBehaviourPresenterProvider.get(), premiumHelperProvider.get(), otherPlansPanelLauncherProvider.get());
  }

  public static MainHomeComponentModule_ProvideMainBehaviourFactory create(
      MainHomeComponentModule module, Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    return new MainHomeComponentModule_ProvideMainBehaviourFactory(module, contextProvider, mainBehaviourPresenterProvider, premiumHelperProvider, otherPlansPanelLauncherProvider);
  }

  public static MainBehaviourImpl provideMainBehaviour(MainHomeComponentModule instance,
      Context context, MainBehaviourPresenter mainBehaviourPresenter,
      PremiumHelper premiumHelper,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    // Null from the module triggers NullPointerException rather than a null injection.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviour(context, mainBehaviourPresenter, premiumHelper, otherPlansPanelLauncher));
  }
}
