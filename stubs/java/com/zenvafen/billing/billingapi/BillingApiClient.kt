// Stand-in for the maker's billing library (com.zenvafen.billing): the server-side check of subscription
// purchases. No server is reached: the purchases billing reported are returned with their own expiry times.
package com.zenvafen.billing.billingapi

import com.sellevex.premium.subscription.Purchase
import com.zenvafen.billing.googleaccountapi.GoogleCredentials

class BillingApiClient(private val googleCredentials: GoogleCredentials) {

    fun verifyPurchases(packageName: String, purchases: List<Purchase>): List<Purchase> = purchases
}
