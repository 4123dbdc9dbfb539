// Stand-in for the maker's premium/billing library (com.sellevex.premium): one benefit row of a premium panel.
package com.sellevex.premium.visual

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class PremiumDetailBinding(
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int
) {
    val icon = ObservableInt(imageRes)

    val description = ObservableField<String>()

    /**
     * Resolves the description text; the row stays hidden until it has one.
     */
    fun load(context: Context) {
        description.set(context.getString(descriptionRes))
    }
}
