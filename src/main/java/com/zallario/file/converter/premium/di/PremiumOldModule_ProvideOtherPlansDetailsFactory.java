/*
 * Returns the other-plans PremiumDetails from PremiumOldModule with no dependencies. It matches
 * the middle one of the three same-typed PremiumDetails parameters of the PanelVMFactory and
 * PremiumZallarioDI factories.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideOtherPlansDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideOtherPlansDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideOtherPlansDetails(module);
  }

  public static PremiumOldModule_ProvideOtherPlansDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideOtherPlansDetailsFactory(module);
  }

  public static PremiumDetails provideOtherPlansDetails(PremiumOldModule instance) {
    // Delegates to the module on every call and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherPlansDetails());
  }
}
