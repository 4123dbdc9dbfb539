// Stand-in for the maker's premium/billing library (com.sellevex.premium): remembers the user's subscriptions and
// their expiry times (in SharedPreferences) and tells which one is about to expire or has expired without the
// user having been told yet.
package com.sellevex.premium.data.reminder

import android.content.Context
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.subscription.Purchase
import java.util.concurrent.TimeUnit

class SubscriptionReminderRepository(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Records each purchase of a known subscription. A purchase with a new expiry time is advised again.
     */
    @Synchronized
    fun update(purchases: List<Purchase>, subscriptions: List<SubscriptionInfo>) {
        val editor = prefs.edit()
        val ids = productIds().toMutableSet()
        purchases.forEach { purchase ->
            val info = subscriptions.firstOrNull { it.productId == purchase.productId } ?: return@forEach
            val id = purchase.productId
            if (prefs.getLong(K_EXPIRY + id, -1L) != purchase.expiryTime) {
                editor.putLong(K_EXPIRY + id, purchase.expiryTime)
                    .putInt(K_DAYS + id, info.daysPreExpiration)
                    .remove(K_PRE_SHOWED + id)
                    .remove(K_POST_SHOWED + id)
            }
            ids.add(id)
        }
        editor.putStringSet(K_PRODUCTS, ids).apply()
    }

    /**
     * A subscription within its reminder days before expiry, not yet advised; null when there is none.
     */
    fun getSubscriptionToRemindPreExpiration(): String? {
        val now = System.currentTimeMillis()
        return productIds().firstOrNull { id ->
            val expiry = prefs.getLong(K_EXPIRY + id, 0L)
            val days = prefs.getInt(K_DAYS + id, 0).toLong()
            now < expiry && now >= expiry - TimeUnit.DAYS.toMillis(days) && !prefs.getBoolean(K_PRE_SHOWED + id, false)
        }
    }

    /**
     * An expired subscription not yet advised; null when there is none.
     */
    fun getSubscriptionToRemindPostExpiration(): String? {
        val now = System.currentTimeMillis()
        return productIds().firstOrNull { id ->
            val expiry = prefs.getLong(K_EXPIRY + id, Long.MAX_VALUE)
            expiry <= now && !prefs.getBoolean(K_POST_SHOWED + id, false)
        }
    }

    fun setPreExpirationReminderShowed(productId: String) {
        prefs.edit().putBoolean(K_PRE_SHOWED + productId, true).apply()
    }

    fun setPostExpirationReminderShowed(productId: String) {
        prefs.edit().putBoolean(K_POST_SHOWED + productId, true).apply()
    }

    private fun productIds(): Set<String> = prefs.getStringSet(K_PRODUCTS, emptySet())!!.toSortedSet()

    private companion object {
        const val PREFS_NAME = "subscription_reminder"
        const val K_PRODUCTS = "products"
        const val K_EXPIRY = "expiry:"
        const val K_DAYS = "days:"
        const val K_PRE_SHOWED = "pre_showed:"
        const val K_POST_SHOWED = "post_showed:"
    }
}
