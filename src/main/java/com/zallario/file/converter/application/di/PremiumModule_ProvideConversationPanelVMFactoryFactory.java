/*
 * Builds a PanelVMFactory from six dependencies: the premium helper, the checkout Billing,
 * detailed constants and three PremiumDetails. get resolves every provider on each call and hands
 * the values to the static provideConversationPanelVMFactory, which calls the module's method of
 * the same name and rejects a null result with NullPointerException. create is a static equivalent
 * of the constructor; neither resolves any provider.
 */
package com.zallario.file.converter.application.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/** A {@link Factory} implementation for {@link #provideConversationPanelVMFactory}. */
public final class PremiumModule_ProvideConversationPanelVMFactoryFactory
    implements Factory<PanelVMFactory> {
  /**
   * Module whose provideConversationPanelVMFactory runs on each get.
   */
  private final PremiumModule module;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  /**
   * The limited offer, other plans and limited reached details all have type PremiumDetails, so
   * only position tells them apart; the constructor, create, get and the static method must keep
   * the same order or the module receives the wrong details without a compile error.
   */
  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> otherPlansDetailsProvider;

  private final Provider<PremiumDetails> limitedReachedDetailsProvider;

  public PremiumModule_ProvideConversationPanelVMFactoryFactory(
      PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitedReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.otherPlansDetailsProvider = otherPlansDetailsProvider;
    this.limitedReachedDetailsProvider = limitedReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // The module method runs on every get; this class keeps no result between calls.
    return provideConversationPanelVMFactory(
        module,
        premiumHelperProvider.get(),
        billingProvider.get(),
        detailedConstantsProvider.get(),
        limitedOfferDetailsProvider.get(),
        otherPlansDetailsProvider.get(),
        limitedReachedDetailsProvider.get());
  }

  public static PremiumModule_ProvideConversationPanelVMFactoryFactory create(
      PremiumModule module,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<Billing> billingProvider,
      Provider<DetailedConstants> detailedConstantsProvider,
      Provider<PremiumDetails> limitedOfferDetailsProvider,
      Provider<PremiumDetails> otherPlansDetailsProvider,
      Provider<PremiumDetails> limitedReachedDetailsProvider) {
    return new PremiumModule_ProvideConversationPanelVMFactoryFactory(
        module,
        premiumHelperProvider,
        billingProvider,
        detailedConstantsProvider,
        limitedOfferDetailsProvider,
        otherPlansDetailsProvider,
        limitedReachedDetailsProvider);
  }

  public static PanelVMFactory provideConversationPanelVMFactory(
      PremiumModule module,
      PremiumHelper premiumHelper,
      Billing billing,
      DetailedConstants detailedConstants,
      PremiumDetails limitedOfferDetails,
      PremiumDetails otherPlansDetails,
      PremiumDetails limitedReachedDetails) {
    // Arguments pass through unchanged in the order they were received.
    return Preconditions.checkNotNullFromProvides(
        module.provideConversationPanelVMFactory(
            premiumHelper,
            billing,
            detailedConstants,
            limitedOfferDetails,
            otherPlansDetails,
            limitedReachedDetails));
  }
}
