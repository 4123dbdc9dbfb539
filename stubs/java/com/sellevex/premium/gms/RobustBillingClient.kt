// Stand-in for the maker's premium/billing library (com.sellevex.premium) over Google Play Billing. No store is
// reached. Product details are answered for every product id the app asks about, so the panels can list their
// plans; every purchase is refused as "billing unavailable". The purchases it reports are only those a test has
// set through [setPurchasedForTest]; nothing in the app sets them.
package com.sellevex.premium.gms

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.sellevex.premium.model.products.ProductInfo
import com.sellevex.premium.subscription.Purchase
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.visual.DetailedConstants
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class RobustBillingClient(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val detailedConstants: DetailedConstants
) {

    class BillingResult(val responseCode: Int, val debugMessage: String) {
        val isOk: Boolean get() = responseCode == OK
    }

    suspend fun queryProductDetails(productIds: List<String>): List<ProductInfo> =
        productIds.distinct().map { catalogueEntry(it) }

    suspend fun queryPurchases(): List<Purchase> = synchronized(testPurchases) { testPurchases.toList() }

    fun launchBillingFlow(productId: String): BillingResult =
        BillingResult(PurchaseError.BILLING_UNAVAILABLE, "Purchases are not available on this device ($productId)")

    private fun catalogueEntry(productId: String): ProductInfo {
        val id = productId.lowercase(Locale.ROOT)
        val period = when {
            "week" in id -> "P1W"
            "year" in id -> "P1Y"
            else -> "P1M"
        }
        val price = PRICE_IN_ID.find(id)?.value ?: when (period) {
            "P1W" -> "2.99"
            "P1Y" -> "29.99"
            else -> "6.99"
        }
        val trialDays = TRIAL_IN_ID.find(id)?.groupValues?.get(1)
        return ProductInfo(
            productId = productId,
            price = "$$price",
            billingPeriod = period,
            freeTrialPeriod = trialDays?.let { "P${it}D" }
        )
    }

    companion object {
        const val OK = 0

        private val PRICE_IN_ID = Regex("\\d+\\.\\d{2}")
        private val TRIAL_IN_ID = Regex("(\\d+)trial")

        private val testPurchases = mutableListOf<Purchase>()

        /**
         * Test hook: makes billing report a purchase of [productId] whose current period ends at [expiryTime]
         * (milliseconds since the epoch). Only tests call this.
         */
        @JvmStatic
        @VisibleForTesting
        fun setPurchasedForTest(productId: String, purchaseTime: Long, expiryTime: Long) {
            synchronized(testPurchases) {
                testPurchases.removeAll { it.productId == productId }
                testPurchases.add(Purchase(productId, purchaseTime, expiryTime, "test-token-$productId"))
            }
        }

        /**
         * Test hook: billing reports no purchases again.
         */
        @JvmStatic
        @VisibleForTesting
        fun clearPurchasesForTest() {
            synchronized(testPurchases) { testPurchases.clear() }
        }
    }
}
