/*
 * Builds a PremiumHelper from PremiumModule, feeding it a Context, a PremiumPanelExtraConfig and a
 * ProductsManager drawn from their providers. The providers are held unresolved, and each is
 * queried only when get() runs, so the dependencies are fetched at request time rather than at
 * construction. The ProductsManager argument is the type
 * PremiumModule_ProvidesProductsManagerFactory returns, which places this factory above that one
 * in the chain.
 */
package com.zallario.file.converter.premium.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.zallario.file.converter.premium.PremiumPanelExtraConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumPanelExtraConfig> extraConfigProvider;

  private final Provider<ProductsManager> productsManagerProvider;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.extraConfigProvider = extraConfigProvider;
    this.productsManagerProvider = productsManagerProvider;
  }

  @Override
  public PremiumHelper get() {
    // Resolves the three providers left to right and hands the results to the static method, which
    // applies the non-null check.
    return providesPremiumHelper(module, contextProvider.get(), extraConfigProvider.get(), productsManagerProvider.get());
  }

  public static PremiumModule_ProvidesPremiumHelperFactory create(PremiumModule module,
      Provider<Context> contextProvider,
      Provider<PremiumPanelExtraConfig> extraConfigProvider,
      Provider<ProductsManager> productsManagerProvider) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module, contextProvider, extraConfigProvider, productsManagerProvider);
  }

  public static PremiumHelper providesPremiumHelper(PremiumModule instance, Context context,
      PremiumPanelExtraConfig extraConfig, ProductsManager productsManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumHelper(context, extraConfig, productsManager));
  }
}
