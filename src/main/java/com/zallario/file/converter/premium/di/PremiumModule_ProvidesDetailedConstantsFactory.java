/*
 * Supplies DetailedConstants by delegating to PremiumModule.providesDetailedConstants. Both get()
 * and the static providesDetailedConstants go through the same null check, so a null from the
 * module throws NullPointerException instead of reaching dependents.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public DetailedConstants get() {
    return providesDetailedConstants(module);
  }

  public static PremiumModule_ProvidesDetailedConstantsFactory create(PremiumModule module) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module);
  }

  /**
   * Calls the module anew on every invocation; nothing is cached here.
   */
  public static DetailedConstants providesDetailedConstants(PremiumModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedConstants());
  }
}
