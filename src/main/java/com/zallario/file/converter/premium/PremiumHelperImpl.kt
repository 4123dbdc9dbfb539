/*
 * Supplies the subscription catalogue and plugs a products manager and a panel creator into the
 * cached helper base. Construction starts two separate coroutines in the given scope: one sends
 * the products manager the product ids of getAllSubscriptions, and the other synchronizes it.
 * Nothing orders the two, so they may run in either order. addExtraSubscriptions sends the product
 * list again. Each subscription pairs a product id with a days-before-expiry count taken from its
 * billing period.
 */
package com.zallario.file.converter.premium

import android.content.Context
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.model.products.ProductsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumHelperImpl(
    context: Context,
    extraConfig: PremiumPanelExtraConfig,
    productsManager: ProductsManager,
    private val coroutineScope: CoroutineScope
) : PremiumHelperCommonBase(context = context) {

    override val productsManager: ProductsManager = productsManager

    /**
     * Passing this during construction is enough here because PremiumPanelCreator's init only
     * stores the helper inside factory closures and calls none of its methods.
     */
    override val panelCreator: PanelCreator = PremiumPanelCreator(
        extraConfig = extraConfig,
        premiumHelper = this
    )

    /**
     * Runs after the property initializers above, so productsManager and panelCreator are already
     * set when these coroutines are launched.
     */
    init {
        // update products
        coroutineScope.launch {
            val productIds = getAllSubscriptions().map { it.productId }
            productsManager.updateProductsList(productIds)
        }

        // synchronize products
        coroutineScope.launch {
            productsManager.synchronize()
        }
    }

    override fun getSubscriptionLimitedOffer(): SubscriptionInfo {
        return SubscriptionInfo(
            productId = PREMIUM_YEARLY_FREE_TRIAL,
            daysPreExpiration = DAYS_PRE_EXPIRATION_YEAR
        )
    }

    override fun getSubscriptionYearlyTrial(): SubscriptionInfo {
        return SubscriptionInfo(
            productId = PREMIUM_YEARLY_FREE_TRIAL_OTHER_PLANS,
            daysPreExpiration = DAYS_PRE_EXPIRATION_YEAR
        )
    }

    override fun getSubscriptionWeekly(): SubscriptionInfo {
        return SubscriptionInfo(
            productId = PREMIUM_WEEKLY_OTHER_PLANS,
            daysPreExpiration = DAYS_PRE_EXPIRATION_WEEK
        )
    }

    override fun getSubscriptionMonthly(): SubscriptionInfo {
        return SubscriptionInfo(
            productId = PREMIUM_MONTHLY_OTHER_PLANS,
            daysPreExpiration = DAYS_PRE_EXPIRATION_MONTH
        )
    }

    override fun getSubscriptionYearly(): SubscriptionInfo {
        return SubscriptionInfo(
            productId = PREMIUM_YEARLY_OTHER_PLANS,
            daysPreExpiration = DAYS_PRE_EXPIRATION_YEAR
        )
    }

    /**
     * The coroutine is launched only after the base call returns, so the product push follows the
     * base handling of the new entries.
     */
    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        super.addExtraSubscriptions(subscriptionsInfo)

        // update products
        coroutineScope.launch {
            val productIds = getAllSubscriptions().map { it.productId }
            productsManager.updateProductsList(productIds)
        }
    }

    /**
     * Always nine entries; the first five come from the overridable getters, so overriding one of
     * them also changes this list and the ids sent to the products manager.
     */
    override fun getAllSubscriptions(): List<SubscriptionInfo> {
        return listOf(
            getSubscriptionLimitedOffer(),
            getSubscriptionYearlyTrial(),
            getSubscriptionWeekly(),
            getSubscriptionMonthly(),
            getSubscriptionYearly(),

            SubscriptionInfo(productId = PREMIUM_1_MONTH, daysPreExpiration = DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo(productId = PREMIUM_1_YEAR, daysPreExpiration = DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo(productId = PREMIUM_1_MONTH_2, daysPreExpiration = DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo(productId = PREMIUM_1_YEAR_2, daysPreExpiration = DAYS_PRE_EXPIRATION_YEAR)
        )
    }

    companion object {
        private const val PREMIUM_YEARLY_FREE_TRIAL = "premium_one_year_3trial_v28"
        private const val PREMIUM_YEARLY_FREE_TRIAL_OTHER_PLANS =
            "premium_one_year_3trial_59.99_v28"

        private const val PREMIUM_WEEKLY_OTHER_PLANS = "premium_one_week_v28"
        private const val PREMIUM_MONTHLY_OTHER_PLANS = "premium_one_month_v28"
        private const val PREMIUM_YEARLY_OTHER_PLANS = "premium_one_year_v28"

        private const val PREMIUM_1_MONTH = "premium_1_month"
        private const val PREMIUM_1_YEAR = "premium_1_year"
        private const val PREMIUM_1_MONTH_2 = "premium_1_month_2"
        private const val PREMIUM_1_YEAR_2 = "premium_1_year_2"

        /**
         * Days before expiry per period: 2 for weekly, 7 for monthly and 30 for yearly, as used by
         * the getters and list above.
         */
        private const val DAYS_PRE_EXPIRATION_WEEK = 2
        private const val DAYS_PRE_EXPIRATION_MONTH = 7
        private const val DAYS_PRE_EXPIRATION_YEAR = 30
    }
}
