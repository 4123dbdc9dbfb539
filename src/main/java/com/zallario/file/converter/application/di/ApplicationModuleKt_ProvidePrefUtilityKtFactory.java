/*
 * Dagger factory that builds PrefUtilityKt by calling ApplicationModuleKt.providePrefUtilityKt
 * with a Context taken from its provider.
 */
package com.zallario.file.converter.application.di;

import android.content.Context;

import com.zallario.file.converter.repositories.pref.PrefUtilityKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModuleKt_ProvidePrefUtilityKtFactory implements Factory<PrefUtilityKt> {
  private final ApplicationModuleKt module;

  private final Provider<Context> contextProvider;

  public ApplicationModuleKt_ProvidePrefUtilityKtFactory(ApplicationModuleKt module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefUtilityKt get() {
    // Reads the Context provider on every call and keeps no result, so each get() calls the module
    // method again.
    return providePrefUtilityKt(module, contextProvider.get());
  }

  public static ApplicationModuleKt_ProvidePrefUtilityKtFactory create(ApplicationModuleKt module, Provider<Context> contextProvider) {
    return new ApplicationModuleKt_ProvidePrefUtilityKtFactory(module, contextProvider);
  }

  public static PrefUtilityKt providePrefUtilityKt(ApplicationModuleKt instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, since
    // the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePrefUtilityKt(context));
  }
}
