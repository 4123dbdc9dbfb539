// Stand-in for the maker's premium/billing library (com.sellevex.premium): the price texts of a plan.
package com.sellevex.premium.visual

data class Price(
    val promotional: String,
    val regular: String
)
