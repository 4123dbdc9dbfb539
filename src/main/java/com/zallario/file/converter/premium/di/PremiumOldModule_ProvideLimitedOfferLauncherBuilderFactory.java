/*
 * Provides a LimitedOfferPanelLauncher from PremiumOldModule given a Context. It depends on no
 * premium type, only on the Context, which is resolved anew each time get() runs.
 */
package com.zallario.file.converter.premium.di;

import android.content.Context;

import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumOldModule module;

  private final Provider<Context> contextProvider;

  public PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(PremiumOldModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    // The static method below lets a caller that already has a Context obtain the launcher, with
    // the same null check and without a provider.
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumOldModule module, Provider<Context> contextProvider) {
    return new PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }

  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(PremiumOldModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLauncherBuilder(context));
  }
}
