/*
 * Builds PremiumZallarioDI by resolving five providers, a panel view-model factory, detailed
 * constants and three PremiumDetails, and passing them to the module's providePremiumZallarioDI.
 * get fetches every dependency anew on each call, then delegates to the static
 * providePremiumZallarioDI, which forwards the values in a fixed order and rejects a null result.
 * create builds the same factory as the constructor and resolves nothing.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link ApplicationModule#providePremiumZallarioDI(
 * PanelVMFactory, DetailedConstants, PremiumDetails, PremiumDetails, PremiumDetails)}.
 */
public final class ApplicationModule_ProvidePremiumZallarioDIFactory
    implements Factory<PremiumZallarioDI> {
  /**
   * Module instance supplied at construction; every get calls into this same object.
   */
  private final ApplicationModule module;

  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * Three providers share the type PremiumDetails and are told apart only by position, so swapping
   * two of them here, in the constructor or in get would still compile but feed the wrong details
   * to the module.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public ApplicationModule_ProvidePremiumZallarioDIFactory(
      ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PremiumZallarioDI get() {
    // Dependencies are resolved in declaration order before the module is called; limited offer,
    // conversation panel and limit reached details follow in that order.
    return providePremiumZallarioDI(
        module,
        conversationPanelVMFactoryProvider.get(),
        detailedConstantsProvider.get(),
        limitedOfferDetailsProvider.get(),
        conversationPanelDetailsProvider.get(),
        limitReachedDetailsProvider.get());
  }

  public static ApplicationModule_ProvidePremiumZallarioDIFactory create(
      ApplicationModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> conversationPanelDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new ApplicationModule_ProvidePremiumZallarioDIFactory(
        module,
        conversationPanelVMFactoryProvider,
        detailedConstantsProvider,
        limitedOfferDetailsProvider,
        conversationPanelDetailsProvider,
        limitReachedDetailsProvider);
  }

  public static PremiumZallarioDI providePremiumZallarioDI(
      ApplicationModule module,
      PanelVMFactory conversationPanelVMFactory,
      DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails,
      PremiumDetails conversationPanelDetails,
      PremiumDetails limitReachedDetails) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.providePremiumZallarioDI(
            conversationPanelVMFactory,
            detailedConstants,
            limitedOfferDetails,
            conversationPanelDetails,
            limitReachedDetails));
  }
}
