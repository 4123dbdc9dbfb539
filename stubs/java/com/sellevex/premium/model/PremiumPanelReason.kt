// Stand-in for the maker's premium/billing library (com.sellevex.premium): why a premium panel was opened.
package com.sellevex.premium.model

enum class PremiumPanelReason {
    FIRST,
    OTHER,
    CROWN,
    UNKNOWN
}
