/*
 * Produces MainBehaviourPresenter values for the folder component by asking three providers for a
 * Context, a PremiumHelper and a FileUtil and forwarding them to
 * MainFolderComponentModule.provideMainBehaviourPresenter. It is set up once via create. After
 * that, get runs the full lookup and construction each time and holds no instance of its own.
 */
package com.zallario.file.converter.main_behaviour.di.folder;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zallario.file.converter.main_behaviour.MainBehaviourPresenter;
import com.zallario.file.converter.util.FileUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainFolderComponentModule_ProvideMainBehaviourPresenterFactory implements Factory<MainBehaviourPresenter> {
  private final MainFolderComponentModule module;

  /**
   * Kept as providers so that each get resolves whatever those providers return at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MainFolderComponentModule_ProvideMainBehaviourPresenterFactory(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider, Provider<FileUtil> fileUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MainBehaviourPresenter get() {
    return provideMainBehaviourPresenter(module, contextProvider.get(), premiumHelperProvider.get(), fileUtilProvider.get());
  }

  public static MainFolderComponentModule_ProvideMainBehaviourPresenterFactory create(
      MainFolderComponentModule module, Provider<Context> contextProvider,
      Provider<PremiumHelper> premiumHelperProvider, Provider<FileUtil> fileUtilProvider) {
    return new MainFolderComponentModule_ProvideMainBehaviourPresenterFactory(module, contextProvider, premiumHelperProvider, fileUtilProvider);
  }

  public static MainBehaviourPresenter provideMainBehaviourPresenter(
      MainFolderComponentModule instance, Context context, PremiumHelper premiumHelper,
      FileUtil fileUtil) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainBehaviourPresenter(context, premiumHelper, fileUtil));
  }
}
