// Stand-in for the maker's premium/billing library (com.sellevex.premium): the benefit rows of a premium panel.
package com.sellevex.premium.visual

import android.content.Context

class PremiumDetails(val details: List<PremiumDetailBinding>) {

    fun getOrNull(index: Int): PremiumDetailBinding? = details.getOrNull(index)

    fun load(context: Context) {
        details.forEach { it.load(context) }
    }
}
