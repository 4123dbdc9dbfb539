// Stand-in for the maker's premium/billing library (com.sellevex.premium): the purchase flow over the billing
// client. Billing refuses every purchase, so each flow ends with a PurchaseError.
package com.sellevex.premium.gms

import com.sellevex.premium.configuration.Configuration
import com.sellevex.premium.model.products.ProductInfo
import com.sellevex.premium.subscription.Purchase
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumOptionBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.runBlocking

class SubscriptionHelperGMS(
    private val robustBillingClient: RobustBillingClient,
    private val detailedConstants: DetailedConstants,
    private val configuration: Configuration
) : SubscriptionListener {

    private var purchaseFlow: PublishSubject<Purchase> = PublishSubject.create()

    override fun initPurchaseFlow(requestCode: Int): Observable<Purchase> {
        purchaseFlow = PublishSubject.create()
        return purchaseFlow
    }

    override fun openPurchase(productId: String) {
        val result = robustBillingClient.launchBillingFlow(productId)
        if (!result.isOk) {
            // A terminated subject hands the error to a subscriber that arrives later, too.
            purchaseFlow.onError(PurchaseError(result.responseCode, Exception(result.debugMessage)))
        }
    }

    override fun loadProducts(options: List<PremiumOptionBinding>): Observable<PremiumOptionBinding> =
        Observable.defer {
            val products = runBlocking { queryProductDetails(options.map { it.productId }) }
                .associateBy { it.productId }
            Observable.fromIterable(options.mapNotNull { option ->
                products[option.productId]?.let { product ->
                    option.detailedPrice.set(detailedConstants.price(product))
                    option.detailedPeriod.set(detailedConstants.period(product))
                    option.enabled.set(true)
                    option
                }
            })
        }

    override suspend fun queryProductDetails(productIds: List<String>): List<ProductInfo> =
        robustBillingClient.queryProductDetails(productIds)
}
