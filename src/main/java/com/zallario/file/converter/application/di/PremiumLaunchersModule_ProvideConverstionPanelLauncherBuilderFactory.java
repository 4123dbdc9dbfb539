/*
 * Supplies an OtherPlansPanelLauncher by calling the module's
 * provideConverstionPanelLauncherBuilder on each get; nothing is cached here, and the static
 * provide method can be called directly with a module instance.
 */
package com.zallario.file.converter.application.di;

import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} implementation for {@link
 * PremiumLaunchersModule#provideConverstionPanelLauncherBuilder()}.
 */
public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory
    implements Factory<OtherPlansPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return provideConverstionPanelLauncherBuilder(module);
  }

  public static PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory create(
      PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }

  public static OtherPlansPanelLauncher provideConverstionPanelLauncherBuilder(
      PremiumLaunchersModule module) {
    // A null launcher from the module causes NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideConverstionPanelLauncherBuilder());
  }
}
