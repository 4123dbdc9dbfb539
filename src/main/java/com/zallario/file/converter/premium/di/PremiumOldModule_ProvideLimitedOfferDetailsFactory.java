/*
 * Returns the limited-offer PremiumDetails from PremiumOldModule without needing any dependency.
 * Its value matches the first of the three same-typed PremiumDetails parameters taken by the
 * PanelVMFactory and PremiumZallarioDI factories.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideLimitedOfferDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideLimitedOfferDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumOldModule_ProvideLimitedOfferDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumOldModule instance) {
    // Each call asks the module again and rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferDetails());
  }
}
