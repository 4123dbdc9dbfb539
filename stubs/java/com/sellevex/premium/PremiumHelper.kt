// Stand-in for the maker's premium/billing library (com.sellevex.premium): the premium helper every screen asks.
package com.sellevex.premium

import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelLaunch
import com.sellevex.premium.model.products.ProductsManager
import com.sellevex.premium.subscription.Purchase

interface PremiumHelper {
    val productsManager: ProductsManager

    val panelCreator: PanelCreator

    /**
     * True while the user holds an unexpired subscription to one of [getAllSubscriptions].
     */
    val isUserPremium: Boolean

    fun getSubscriptionLimitedOffer(): SubscriptionInfo

    fun getSubscriptionYearlyTrial(): SubscriptionInfo

    fun getSubscriptionWeekly(): SubscriptionInfo

    fun getSubscriptionMonthly(): SubscriptionInfo

    fun getSubscriptionYearly(): SubscriptionInfo

    fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>)

    fun getAllSubscriptions(): List<SubscriptionInfo>

    /**
     * Opens the panel a launcher built. A panel that cannot be created is logged and not shown.
     */
    fun openPremiumActivity(panelLaunch: PanelLaunch)

    /**
     * Records a purchase the billing flow reported.
     */
    fun processPurchase(purchase: Purchase)

    /**
     * Replaces the recorded purchases with the ones billing reports now.
     */
    fun updatePurchases(purchases: List<Purchase>)
}
