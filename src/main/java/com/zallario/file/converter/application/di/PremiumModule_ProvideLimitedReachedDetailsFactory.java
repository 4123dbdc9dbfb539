/*
 * Supplies the PremiumDetails bound as limited reached details by calling the module's
 * provideLimitedReachedDetails on every get; this class stores only the module.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A {@link Factory} implementation for {@link #provideLimitedReachedDetails}. */
public final class PremiumModule_ProvideLimitedReachedDetailsFactory
    implements Factory<PremiumDetails> {
  private final PremiumModule module;

  public PremiumModule_ProvideLimitedReachedDetailsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitedReachedDetails(module);
  }

  public static PremiumModule_ProvideLimitedReachedDetailsFactory create(PremiumModule module) {
    return new PremiumModule_ProvideLimitedReachedDetailsFactory(module);
  }

  public static PremiumDetails provideLimitedReachedDetails(PremiumModule module) {
    // A null result from the module is turned into NullPointerException instead of being handed to
    // an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideLimitedReachedDetails());
  }
}
