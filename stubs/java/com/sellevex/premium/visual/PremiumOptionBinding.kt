// Stand-in for the maker's premium/billing library (com.sellevex.premium): one plan a panel offers. It stays
// disabled until billing has given its price and period.
package com.sellevex.premium.visual

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class PremiumOptionBinding(val productId: String) {

    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val detailedPrice = ObservableField<Price>()

    @JvmField
    val detailedPeriod = ObservableField<Period>()

    var onClickListener: ((PremiumOptionBinding) -> Unit)? = null

    fun onClick() {
        if (enabled.get()) {
            onClickListener?.invoke(this)
        }
    }
}
