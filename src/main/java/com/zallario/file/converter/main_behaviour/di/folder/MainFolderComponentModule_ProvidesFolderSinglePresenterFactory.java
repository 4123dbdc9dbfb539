/*
 * Produces FolderSinglePresenter values by fetching a PremiumHelper from its provider and handing
 * it to MainFolderComponentModule.providesFolderSinglePresenter. create wires the factory once,
 * and get is called per request.
 */
package com.zallario.file.converter.main_behaviour.di.folder;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.folder.single.vp.FolderSinglePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFolderComponentModule_ProvidesFolderSinglePresenterFactory implements Factory<FolderSinglePresenter> {
  private final MainFolderComponentModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public MainFolderComponentModule_ProvidesFolderSinglePresenterFactory(
      MainFolderComponentModule module, Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public FolderSinglePresenter get() {
    // The PremiumHelper lookup happens on every call, so this factory never holds a presenter. Any
    // single shared instance comes from the folder scope on the module method.
    return providesFolderSinglePresenter(module, premiumHelperProvider.get());
  }

  public static MainFolderComponentModule_ProvidesFolderSinglePresenterFactory create(
      MainFolderComponentModule module, Provider<PremiumHelper> premiumHelperProvider) {
    return new MainFolderComponentModule_ProvidesFolderSinglePresenterFactory(module, premiumHelperProvider);
  }

  public static FolderSinglePresenter providesFolderSinglePresenter(
      MainFolderComponentModule instance, PremiumHelper premiumHelper) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFolderSinglePresenter(premiumHelper));
  }
}
