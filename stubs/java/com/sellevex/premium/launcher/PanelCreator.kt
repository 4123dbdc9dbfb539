// Stand-in for the maker's premium/billing library (com.sellevex.premium): builds a premium panel, as a Fragment
// or as an Intent for the activity that hosts it.
package com.sellevex.premium.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

interface PanelCreator {
    val debug: Boolean

    fun nextPanel(parameters: Parameters): Parameters?

    @Throws(CreationException::class)
    fun createFragmentChecked(parameters: Parameters): Fragment

    @Throws(CreationException.PanelNotFound::class)
    fun createIntentChecked(context: Context, parameters: Parameters): Intent

    data class Parameters(
        val panelId: String,
        val data: Bundle? = null
    )

    sealed class CreationException(message: String) : Exception(message) {
        class PanelNotFound(val parameters: Parameters) :
            CreationException("No premium panel registered as '${parameters.panelId}'")

        class ProductIdsNotFound(val productIds: List<String>) :
            CreationException("Billing does not know the products $productIds")
    }
}
