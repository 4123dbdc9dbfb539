/*
 * Supplies a LimitedOfferPanelLauncher by fetching a Context from its provider and passing it to
 * the module's provideLimitedOfferLauncherBuilder. Each get resolves the Context again and calls
 * the module again, with no caching in this class.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link
 * PremiumLaunchersModule#provideLimitedOfferLauncherBuilder(Context)}.
 */
public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory
    implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumLaunchersModule module;

  /**
   * Which Context arrives is decided by the binding behind this provider.
   */
  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    return provideLimitedOfferLauncherBuilder(module, contextProvider.get());
  }

  public static PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory create(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
        module, contextProvider);
  }

  public static LimitedOfferPanelLauncher provideLimitedOfferLauncherBuilder(
      PremiumLaunchersModule module, Context context) {
    // A null launcher is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideLimitedOfferLauncherBuilder(context));
  }
}
