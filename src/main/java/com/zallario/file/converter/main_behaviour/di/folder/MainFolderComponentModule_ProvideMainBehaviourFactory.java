/*
 * Builds MainBehaviourImpl objects on demand for the folder component by pulling each of four
 * dependencies from its own Provider and passing them to
 * MainFolderComponentModule.provideMainBehaviour. The component wires it once through create and
 * then calls get whenever it needs a value. The static provideMainBehaviour lets callers that
 * already hold the four objects skip the providers. This class keeps no result between calls, so
 * any reuse under the folder scope happens outside it.
 */
package com.zallario.file.converter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.main_behaviour.MainBehaviourImpl;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFolderComponentModule_ProvideMainBehaviourFactory implements Factory<MainBehaviourImpl> {
  private final MainFolderComponentModule module;

  /**
   * Providers are stored rather than values, so nothing is resolved until get runs and no
   * dependency is created before it is asked for.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  public MainFolderComponentModule_ProvideMainBehaviourFactory(MainFolderComponentModule module,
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

  /**
   * Arguments are fetched left to right, so the Context provider is called before the presenter
   * provider. A provider that throws stops the chain before the module is reached.
   */
  @Override
  public MainBehaviourImpl get() {
    return provideMainBehaviour(module, contextProvider.get(), mainBehaviourPresenterProvider.get(), premiumHelperProvider.get(), otherPlansPanelLauncherProvider.get());
  }

  public static MainFolderComponentModule_ProvideMainBehaviourFactory create(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<MainBehaviourPresenter> mainBehaviourPresenterProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    return new MainFolderComponentModule_ProvideMainBehaviourFactory(module, contextProvider, mainBehaviourPresenterProvider, premiumHelperProvider, otherPlansPanelLauncherProvider);
  }

  public static MainBehaviourImpl provideMainBehaviour(MainFolderComponentModule instance,
      Context context, MainBehaviourPresenter mainBehaviourPresenter,
      PremiumHelper premiumHelper,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviour(context, mainBehaviourPresenter, premiumHelper, otherPlansPanelLauncher));
  }
}
