/*
 * Returns the limit-reached PremiumDetails from PremiumOldModule and needs no inputs. It matches
 * the limitReachedDetails slot of the PanelVMFactory and PremiumZallarioDI factories, each of
 * which takes three values of this same type.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvideLimitReachedDetailsFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public PremiumDetails get() {
    return provideLimitReachedDetails(module);
  }

  public static PremiumOldModule_ProvideLimitReachedDetailsFactory create(PremiumOldModule module) {
    return new PremiumOldModule_ProvideLimitReachedDetailsFactory(module);
  }

  public static PremiumDetails provideLimitReachedDetails(PremiumOldModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitReachedDetails());
  }
}
