/*
 * Builds the billing and premium objects as a Dagger chain. DetailedConstants feeds
 * RobustBillingClient, and with the same constants that client becomes the SubscriptionListener.
 * ProductsManager wraps the listener together with a products database, and PremiumHelperImpl sits
 * on top of ProductsManager. The reminder repository stands apart from this chain and needs only a
 * Context.
 */
package com.zallario.file.converter.premium.di

import android.app.Application
import android.content.Context

import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.gms.RobustBillingClient
import com.sellevex.premium.gms.SubscriptionHelperGMS
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.DetailedConstantsImpl
import com.zallario.file.converter.dagger.DaggerScope
import com.zallario.file.converter.premium.PremiumHelperImpl
import com.zallario.file.converter.premium.PremiumPanelExtraConfig

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.GlobalScope

@Module
class PremiumModule {

    @DaggerScope.ApplicationScope
    @Provides
    fun providesDetailedConstants(): DetailedConstants = DetailedConstantsImpl()

    /**
     * Takes the Application rather than the plain Context used by the other providers, so the
     * graph must bind both types. Billing work is launched in GlobalScope, which no component or
     * screen cancels.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesRobustBillingClient(
        application: Application,
        detailedConstants: DetailedConstants
    ): RobustBillingClient =
        RobustBillingClient(
            context = application,
            coroutineScope = GlobalScope,
            detailedConstants = detailedConstants
        )

    /**
     * Builds SubscriptionHelperGMS over the shared billing client and exposes it only as
     * SubscriptionListener. A new default Configuration is created here rather than injected, so
     * changing it means editing this call.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionListener(
        robustBillingClient: RobustBillingClient,
        detailedConstants: DetailedConstants
    ): SubscriptionListener = SubscriptionHelperGMS(
        robustBillingClient = robustBillingClient,
        detailedConstants = detailedConstants,
        configuration = Configuration()
    )

    /**
     * Creates the products database inside the provider, named by PRODUCTS_DB_NAME. It passes
     * 1000L as subscriptionQueryDelay, in whatever unit ProductsManager reads it.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesProductsManager(
        context: Context,
        subscriptionListener: SubscriptionListener,
        detailedConstants: DetailedConstants
    ): ProductsManager =
        ProductsManager(
            database = ProductsDB.create(
                context = context,
                dbName = PRODUCTS_DB_NAME
            ),
            subscriptionListener = subscriptionListener,
            detailedConstants = detailedConstants,
            subscriptionQueryDelay = 1000L
        )

    /**
     * Depends on PremiumPanelExtraConfig, which no provider in this module supplies. Like the
     * billing client, it runs its coroutines in GlobalScope.
     */
    @DaggerScope.ApplicationScope
    @Provides
    fun providesPremiumHelper(
        context: Context,
        extraConfig: PremiumPanelExtraConfig,
        productsManager: ProductsManager
    ): PremiumHelper =
        PremiumHelperImpl(
            context = context,
            extraConfig = extraConfig,
            productsManager = productsManager,
            coroutineScope = GlobalScope
        )

    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionsReminder(context: Context): SubscriptionReminderRepository =
        SubscriptionReminderRepository(context)

    companion object {
        // Only providesProductsManager reads this name, passing it as dbName to ProductsDB.create.
        private const val PRODUCTS_DB_NAME = "premium-products.db"
    }
}
