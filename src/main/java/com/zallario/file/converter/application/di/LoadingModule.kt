/*
 * Activity-scoped Dagger module that supplies LoadingHelper as a LoadingHelperGms built from four
 * dependencies that come from outside this module.
 */
package com.zallario.file.converter.application.di

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.LoadingHelperGms
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.loading.LoadingHelper
import com.zallario.file.converter.dagger.DaggerScope
import com.zenvafen.billing.billingapi.BillingApiClient
import dagger.Module
import dagger.Provides

@Module
class LoadingModule {

    @Provides
    @DaggerScope.ActivityScope
    fun provideLoadingHelper(
        premiumHelper: PremiumHelper,
        robustBillingClient: RobustBillingClient,
        billingApiClient: BillingApiClient,
        subscriptionReminderRepository: SubscriptionReminderRepository
    ): LoadingHelper = LoadingHelperGms(
        premiumHelper,
        robustBillingClient,
        billingApiClient,
        subscriptionReminderRepository
    )

}
