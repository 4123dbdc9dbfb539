// Stand-in for the maker's premium/billing library (com.sellevex.premium): the premium helper base that caches
// the user's purchases in SharedPreferences. Premium is read from the cached purchases on every call, so an
// expired subscription stops counting at its expiry time.
package com.sellevex.premium.cache

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelLaunch
import com.sellevex.premium.subscription.Purchase
import com.sellevex.premium22.panels.base.PanelHostActivity
import timber.log.Timber

abstract class PremiumHelperCached(
    context: Context,
    val debug: Boolean
) : PremiumHelper {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val extraSubscriptions = mutableListOf<SubscriptionInfo>()

    override val isUserPremium: Boolean
        get() {
            val known = getAllSubscriptions().map { it.productId }.toSet()
            val now = System.currentTimeMillis()
            return readPurchases().any { it.productId in known && it.isActive(now) }
        }

    override fun addExtraSubscriptions(subscriptionsInfo: List<SubscriptionInfo>) {
        synchronized(extraSubscriptions) {
            extraSubscriptions.addAll(subscriptionsInfo.filter { extra ->
                extraSubscriptions.none { it.productId == extra.productId }
            })
        }
    }

    override fun getAllSubscriptions(): List<SubscriptionInfo> = listOf(
        getSubscriptionLimitedOffer(),
        getSubscriptionYearlyTrial(),
        getSubscriptionWeekly(),
        getSubscriptionMonthly(),
        getSubscriptionYearly()
    ) + synchronized(extraSubscriptions) { extraSubscriptions.toList() }

    override fun openPremiumActivity(panelLaunch: PanelLaunch) {
        try {
            val intent = panelCreator.createIntentChecked(panelLaunch.context, panelLaunch.parameters)
            PanelHostActivity.panelCreator = panelCreator
            panelLaunch.start(intent)
        } catch (e: PanelCreator.CreationException) {
            Timber.e(e, "Premium panel %s could not be opened", panelLaunch.parameters.panelId)
        }
    }

    override fun processPurchase(purchase: Purchase) {
        val purchases = readPurchases().filter { it.purchaseToken != purchase.purchaseToken } + purchase
        writePurchases(purchases)
    }

    override fun updatePurchases(purchases: List<Purchase>) {
        writePurchases(purchases)
    }

    private fun readPurchases(): List<Purchase> =
        prefs.getStringSet(K_PURCHASES, emptySet())!!.mapNotNull { Purchase.parse(it) }

    private fun writePurchases(purchases: List<Purchase>) {
        prefs.edit().putStringSet(K_PURCHASES, purchases.map { it.serialize() }.toSet()).apply()
    }

    private companion object {
        const val PREFS_NAME = "premium_cache"
        const val K_PURCHASES = "purchases"
    }
}
