// Stand-in for the maker's premium/billing library (com.sellevex.premium): the period texts of a plan.
package com.sellevex.premium.visual

data class Period(
    val promotionalDuration: String,
    val promotionalTimeUnit: String,
    val regularTimeUnit: String
)
