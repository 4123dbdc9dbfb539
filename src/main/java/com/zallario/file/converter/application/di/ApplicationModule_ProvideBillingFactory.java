/*
 * Supplies the checkout Billing object by calling the module's provideBilling on every get,
 * keeping no result in this class.
 */
package com.zallario.file.converter.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

/**
 * A {@link Factory} implementation for {@link ApplicationModule#provideBilling()}.
 */
public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return provideBilling(module);
  }

  public static ApplicationModule_ProvideBillingFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingFactory(module);
  }

  public static Billing provideBilling(ApplicationModule module) {
    // A null from the module is rejected with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideBilling());
  }
}
