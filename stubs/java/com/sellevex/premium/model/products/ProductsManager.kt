// Stand-in for the maker's premium/billing library (com.sellevex.premium): keeps the details of the products the
// app lists, as billing reports them, in the products database.
package com.sellevex.premium.model.products

import com.sellevex.premium.model.products.db.ProductsDB
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import kotlinx.coroutines.delay

class ProductsManager(
    private val database: ProductsDB,
    private val subscriptionListener: SubscriptionListener,
    private val detailedConstants: DetailedConstants,
    private val subscriptionQueryDelay: Long
) {
    private val productIds = linkedSetOf<String>()

    suspend fun updateProductsList(productIds: List<String>) {
        synchronized(this.productIds) { this.productIds.addAll(productIds) }
        database.put(subscriptionListener.queryProductDetails(productIds))
    }

    /**
     * Asks billing again for every product listed so far.
     */
    suspend fun synchronize() {
        delay(subscriptionQueryDelay)
        val ids = synchronized(productIds) { productIds.toList() }
        if (ids.isNotEmpty()) {
            database.put(subscriptionListener.queryProductDetails(ids))
        }
    }

    /**
     * The stored details, or billing's answer for a product not stored yet; null when billing does not know it.
     */
    suspend fun getProductInfo(productId: String): ProductInfo? =
        database.get(productId)
            ?: subscriptionListener.queryProductDetails(listOf(productId)).firstOrNull()
                ?.also { database.put(listOf(it)) }
}
