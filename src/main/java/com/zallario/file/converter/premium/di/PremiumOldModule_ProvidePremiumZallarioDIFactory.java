/*
 * Sits at the top of the premium wiring. Its PanelVMFactory input is the type
 * PremiumOldModule_ProvideConversationPanelVMFactoryFactory returns, which in turn rests on the
 * PremiumHelper and SubscriptionListener built in PremiumModule. The three PremiumDetails reach it
 * twice, once directly and once inside the PanelVMFactory. Both factories must therefore be wired
 * with the details in one consistent order: limited offer, other plans, limit reached. Because it
 * holds providers rather than values, nothing in this chain is built until get() is called.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles PremiumZallarioDI from PremiumOldModule by combining the PanelVMFactory, the shared
 * DetailedConstants and the three PremiumDetails.
 */
public final class PremiumOldModule_ProvidePremiumZallarioDIFactory implements Factory<PremiumZallarioDI> {
  private final PremiumOldModule module;

  private final Provider<PanelVMFactory> conversationPanelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * These three providers share one type, so only their position separates them. Swapping two at
   * the call site still compiles and silently mixes up the details.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> otherPlansDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public PremiumOldModule_ProvidePremiumZallarioDIFactory(PremiumOldModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.conversationPanelVMFactoryProvider = conversationPanelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.otherPlansDetailsProvider = otherPlansDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PremiumZallarioDI get() {
    // Resolves all five providers in field order each time it is asked, then delegates to the
    // static method.
    return providePremiumZallarioDI(module, conversationPanelVMFactoryProvider.get(), detailedConstantsProvider.get(), limitedOfferDetailsProvider.get(), otherPlansDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static PremiumOldModule_ProvidePremiumZallarioDIFactory create(PremiumOldModule module,
      Provider<PanelVMFactory> conversationPanelVMFactoryProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new PremiumOldModule_ProvidePremiumZallarioDIFactory(module, conversationPanelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, otherPlansDetailsProvider, limitReachedDetailsProvider);
  }

  public static PremiumZallarioDI providePremiumZallarioDI(PremiumOldModule instance,
      PanelVMFactory conversationPanelVMFactory, DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails, PremiumDetails otherPlansDetails,
      PremiumDetails limitReachedDetails) {
    // The module receives the arguments in parameter order. A null return raises
    // NullPointerException rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumZallarioDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, otherPlansDetails, limitReachedDetails));
  }
}
