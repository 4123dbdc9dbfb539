// Stand-in for the maker's premium/billing library (com.sellevex.premium): the billing flow's settings.
package com.sellevex.premium.configuration

class Configuration(
    /**
     * Whether a purchase is acknowledged as soon as billing reports it.
     */
    val acknowledgePurchases: Boolean = true
)
