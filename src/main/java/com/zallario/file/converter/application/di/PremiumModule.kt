/*
 * Supplies the premium feature's application-scoped Dagger bindings: a PremiumHelperImpl, a
 * DetailedConstantsImpl, a subscription reminder repository, and the PanelVMFactory that combines
 * them with Billing. The factory takes three PremiumDetails arguments, each selected by an @Named
 * qualifier. All three named providers return the one details object this module holds, so every
 * panel gets the same five string and drawable pairs.
 */
package com.zallario.file.converter.application.di

import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.zallario.file.converter.R
import com.zallario.file.converter.premium.PremiumHelperImpl
import com.priridex.premium.zallario.PanelVMFactory

import dagger.Provides

import javax.inject.Named

import org.solovyev.android.checkout.Billing

@dagger.Module
class PremiumModule {

      /**
       * Built once per module instance; each binding pairs a string resource with a drawable, in
       * the order listed.
       */
      private val details = PremiumDetails(
        listOf(
          PremiumDetailBinding(
            R.string.lib_premium_zallario_premium_panel_details_1,
            R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_convert
          ),
          PremiumDetailBinding(
            R.string.lib_premium_zallario_premium_panel_details_2,
            R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_scan
          ),
          PremiumDetailBinding(
            R.string.lib_premium_zallario_premium_panel_details_3,
            R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_without_limits
          ),
          PremiumDetailBinding(
            R.string.lib_premium_zallario_premium_panel_details_4,
            R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_premium
          ),
          PremiumDetailBinding(
            R.string.lib_premium_zallario_premium_panel_details_5,
            R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_ads
          )
        )
      )

    @DaggerScope.ApplicationScope
    @Provides
    fun providesPremiumHelper(): PremiumHelper = PremiumHelperImpl()

    @DaggerScope.ApplicationScope
    @Provides
    fun providesDetailedConstants(): DetailedConstants = DetailedConstantsImpl()

    @DaggerScope.ApplicationScope
    @Provides
    fun provideConversationPanelVMFactory(
        premiumHelper: PremiumHelper,
        billing: Billing,
        detailedConstants: DetailedConstants,
        @Named("LIMITED_OFFER_DETAILS")
        limitedOfferDetails: PremiumDetails,
        @Named("OTHER_PLANS_DETAILS")
        otherPlansDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS")
        limitedReachedDetails: PremiumDetails
    ): PanelVMFactory {
        return PanelVMFactory(
            premiumHelper, billing, detailedConstants,
            limitedOfferDetails,
            otherPlansDetails,
            limitedReachedDetails
        )
    }

    /**
     * Like the two providers after it, this returns the shared details object. To give one panel a
     * different list, its provider must build its own PremiumDetails.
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
    fun provideLimitedReachedDetails(): PremiumDetails {
        return details
    }

    /**
     * The return type is inferred as SubscriptionReminderRepository, so consumers inject that
     * concrete type.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionsReminder(
        context: Context
    ) = SubscriptionReminderRepository(context)
}
