/*
 * Wires the older premium panels. It provides three named PremiumDetails bindings, a
 * PanelVMFactory and a PremiumZallarioDI that both consume those details, and two panel launchers
 * set up with the app's icon, name and analytics prefix. All three detail names resolve to one
 * shared companion object, so every injection point gets that same instance whatever name it asks
 * for. PremiumHelper, SubscriptionListener and DetailedConstants come from other bindings in the
 * graph.
 */
package com.zallario.file.converter.premium.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.zallario.file.converter.dagger.DaggerScope
import com.zallario.file.converter.premium.R
import com.priridex.premium.zallario.PanelVMFactory
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class PremiumOldModule {

    /**
     * All three named providers return the same details object. To give one panel different
     * content, it needs its own PremiumDetails here, since editing the shared object changes every
     * panel.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named("LIMITED_OFFER_DETAILS")
    fun provideLimitedOfferDetails(): PremiumDetails {
        return details
    }

    @DaggerScope.ApplicationScope
    @Provides
    @Named("OTHER_PLANS_DETAILS")
    fun provideOtherPlansDetails(): PremiumDetails {
        return details
    }

    @DaggerScope.ApplicationScope
    @Provides
    @Named("LIMIT_REACHED_DETAILS")
    fun provideLimitReachedDetails(): PremiumDetails {
        return details
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        subscriptionListener: SubscriptionListener,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS") otherPlansDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS") limitReachedDetails: PremiumDetails,
    ): PanelVMFactory {
        return PanelVMFactory(
            premiumHelper = premiumHelper,
            subscriptionListener = subscriptionListener,
            limitedOfferDetails = limitedOfferDetails,
            otherPlansDetails = otherPlansDetails,
            limitReachedDetails = limitReachedDetails
        )
    }

    /**
     * Returns the launcher with icon, name and analytics prefix already set through chained
     * builder calls. The limited-offer provider repeats the same three calls.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesConversationPanelLauncherBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
            .appIcon(R.mipmap.icon_launcher)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    /**
     * The primary description is resolved from the injected Context when this provider runs. The
     * launcher therefore holds a finished String rather than a resource id, keeping the wording of
     * the configuration active at that moment.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(context: Context): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
            .appIcon(R.mipmap.icon_launcher)
            .appName(R.string.application_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(context.getString(R.string.lib_premium_zallario_limited_offer_panel_free_trial))
    }

    /**
     * Receives the same factory and the same three details again, so the factory and this
     * container see identical PremiumDetails objects.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providePremiumZallarioDI(
        conversationPanelVMFactory: PanelVMFactory,
        detailedConstants: DetailedConstants,
        @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS") otherPlansDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS") limitReachedDetails: PremiumDetails,
    ): PremiumZallarioDI {
        return PremiumZallarioDI(
            conversationPanelVMFactory = conversationPanelVMFactory,
            detailedConstants = detailedConstants,
            limitedOfferDetails = limitedOfferDetails,
            otherPlansDetails = otherPlansDetails,
            limitReachedDetails = limitReachedDetails
        )
    }

    companion object {
        /**
         * Passed unchanged as appPrefix to both panel launchers.
         */
        private const val APP_PREFIX_ANALYTICS = "spen"
        /**
         * Holds five detail rows, each pairing a description string with an image drawable,
         * numbered 1 to 5 in list order. This one instance backs all three named bindings.
         */
        private val details = PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    descriptionRes = R.string.lib_premium_zallario_premium_panel_details_1,
                    imageRes = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_convert
                ),
                PremiumDetailBinding(
                    descriptionRes = R.string.lib_premium_zallario_premium_panel_details_2,
                    imageRes = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_scan
                ),
                PremiumDetailBinding(
                    descriptionRes = R.string.lib_premium_zallario_premium_panel_details_3,
                    imageRes = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_without_limits
                ),
                PremiumDetailBinding(
                    descriptionRes = R.string.lib_premium_zallario_premium_panel_details_4,
                    imageRes = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_premium
                ),
                PremiumDetailBinding(
                    descriptionRes = R.string.lib_premium_zallario_premium_panel_details_5,
                    imageRes = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_ads
                )
            )
        )
    }
}
