// Stand-in for the maker's premium/billing library (com.sellevex.premium): turns a product's billing details into
// the texts the panels show.
package com.sellevex.premium.visual

import com.sellevex.premium.model.products.ProductInfo

interface DetailedConstants {
    fun price(product: ProductInfo): Price

    fun period(product: ProductInfo): Period
}

/**
 * English texts; periods are ISO 8601 (P3D, P1W, P1M, P1Y).
 */
class DetailedConstantsImpl : DetailedConstants {

    override fun price(product: ProductInfo): Price = Price(
        promotional = if (product.freeTrialPeriod != null) "Try it free" else "",
        regular = product.price
    )

    override fun period(product: ProductInfo): Period {
        val trial = product.freeTrialPeriod?.let { parse(it) }
        val regular = parse(product.billingPeriod)
        return Period(
            promotionalDuration = trial?.first?.toString() ?: "",
            promotionalTimeUnit = trial?.let { unitName(it.second, it.first) } ?: "",
            regularTimeUnit = regular?.let { "/ " + unitName(it.second, 1) } ?: ""
        )
    }

    private fun parse(isoPeriod: String): Pair<Int, Char>? {
        val match = ISO_PERIOD.matchEntire(isoPeriod) ?: return null
        return match.groupValues[1].toInt() to match.groupValues[2][0]
    }

    private fun unitName(unit: Char, count: Int): String {
        val name = when (unit) {
            'D' -> "day"
            'W' -> "week"
            'M' -> "month"
            else -> "year"
        }
        return if (count == 1) name else name + "s"
    }

    private companion object {
        val ISO_PERIOD = Regex("P(\\d+)([DWMY])")
    }
}
