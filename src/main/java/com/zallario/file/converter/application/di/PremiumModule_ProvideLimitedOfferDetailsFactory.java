/*
 * Supplies the PremiumDetails bound as limited offer details by calling the module's
 * provideLimitedOfferDetails on every get, with nothing cached here.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} implementation for {@link #provideLimitedOfferDetails}. */
public final class PremiumModule_ProvideLimitedOfferDetailsFactory
    implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedOfferDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedOfferDetails(module);
  }

  public static PremiumModule_ProvideLimitedOfferDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedOfferDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedOfferDetails(PremiumModule module) {
    // Throws NullPointerException if the module returns null, so injection sites never receive a
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLimitedOfferDetails());
  }
}
