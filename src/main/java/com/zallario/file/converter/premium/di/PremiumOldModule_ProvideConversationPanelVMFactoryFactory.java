/*
 * Builds the PanelVMFactory from PremiumOldModule by combining a PremiumHelper, a
 * SubscriptionListener and three PremiumDetails. The helper and listener are types produced by
 * PremiumModule factories in this package, so this class joins the two modules. The three details
 * share one type and are told apart only by position: limited offer, other plans, then limit
 * reached. The constructor, create and the static method all keep that order. Its result is the
 * first input of PremiumOldModule_ProvidePremiumZallarioDIFactory.
 */
package com.zallario.file.converter.premium.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumOldModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumOldModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionListener> subscriptionListenerProvider;

  /**
   * These three PremiumDetails providers share one type, so the compiler cannot catch them being
   * passed in the wrong slots. A swap would hand, for example, limit-reached details to the
   * limited-offer slot.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> otherPlansDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public PremiumOldModule_ProvideConversationPanelVMFactoryFactory(PremiumOldModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionListenerProvider = subscriptionListenerProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.otherPlansDetailsProvider = otherPlansDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // Calls all five providers in declaration order on every request, then invokes the module.
    return provideConversationPanelVMFactory(module, premiumHelperProvider.get(), subscriptionListenerProvider.get(), limitedOfferDetailsProvider.get(), otherPlansDetailsProvider.get(), limitReachedDetailsProvider.get());
  }

  public static PremiumOldModule_ProvideConversationPanelVMFactoryFactory create(
      PremiumOldModule module, Provider<PremiumHelper> premiumHelperProvider,
      Provider<SubscriptionListener> subscriptionListenerProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new PremiumOldModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, subscriptionListenerProvider, limitedOfferDetailsProvider, otherPlansDetailsProvider, limitReachedDetailsProvider);
  }

  public static PanelVMFactory provideConversationPanelVMFactory(PremiumOldModule instance,
      PremiumHelper premiumHelper, SubscriptionListener subscriptionListener,
      PremiumDetails limitedOfferDetails, PremiumDetails otherPlansDetails,
      PremiumDetails limitReachedDetails) {
    // Forwards the arguments in the order it receives them, so any positional mix-up passes
    // straight through to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPanelVMFactory(premiumHelper, subscriptionListener, limitedOfferDetails, otherPlansDetails, limitReachedDetails));
  }
}
