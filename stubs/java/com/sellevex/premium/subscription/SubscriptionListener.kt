// Stand-in for the maker's premium/billing library (com.sellevex.premium): the purchase flow and product loading.
package com.sellevex.premium.subscription

import com.sellevex.premium.model.products.ProductInfo
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Observable

interface SubscriptionListener {
    /**
     * Starts buying the product. The outcome arrives on the stream of [initPurchaseFlow].
     */
    fun openPurchase(productId: String)

    /**
     * A new stream for the next purchase: a [Purchase] when it goes through, a [PurchaseError] when billing
     * refuses it.
     */
    fun initPurchaseFlow(requestCode: Int): Observable<Purchase>

    /**
     * Fills each option's price and period and enables it, emitting every option billing knows.
     */
    fun loadProducts(options: List<PremiumOptionBinding>): Observable<PremiumOptionBinding>

    suspend fun queryProductDetails(productIds: List<String>): List<ProductInfo>
}
