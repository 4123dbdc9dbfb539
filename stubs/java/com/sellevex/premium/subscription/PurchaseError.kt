// Stand-in for the maker's premium/billing library (com.sellevex.premium): a purchase that billing refused, with
// billing's response code.
package com.sellevex.premium.subscription

class PurchaseError(
    val response: Int,
    val error: Throwable
) : Exception("Purchase failed (response $response): ${error.message}", error) {

    companion object {
        /** Billing's answer when purchases cannot be made on this device. */
        const val BILLING_UNAVAILABLE = 3
    }
}
