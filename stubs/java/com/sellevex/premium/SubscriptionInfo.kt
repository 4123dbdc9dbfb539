// Stand-in for the maker's premium/billing library (com.sellevex.premium): one subscription product and how many
// days before its expiry the user is reminded.
package com.sellevex.premium

data class SubscriptionInfo(
    val productId: String,
    val daysPreExpiration: Int
)
