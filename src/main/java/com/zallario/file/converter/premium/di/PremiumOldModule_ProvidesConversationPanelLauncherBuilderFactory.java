/*
 * Provides an OtherPlansPanelLauncher from PremiumOldModule through
 * providesConversationPanelLauncherBuilder and takes no dependencies. Unlike the limited-offer
 * launcher factory it needs no Context, so get() only asks the module and checks the result.
 */
package com.zallario.file.converter.premium.di;

import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumOldModule module;

  public PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory(PremiumOldModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return providesConversationPanelLauncherBuilder(module);
  }

  public static PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory create(
      PremiumOldModule module) {
    return new PremiumOldModule_ProvidesConversationPanelLauncherBuilderFactory(module);
  }

  public static OtherPlansPanelLauncher providesConversationPanelLauncherBuilder(
      PremiumOldModule instance) {
    // A null launcher from the module becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationPanelLauncherBuilder());
  }
}
