// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): builds the panels' view model.
package com.priridex.premium.zallario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.subscription.SubscriptionListener
import com.sellevex.premium.visual.PremiumDetails

class PanelVMFactory(
    val premiumHelper: PremiumHelper,
    private val subscriptionListener: SubscriptionListener,
    val limitedOfferDetails: PremiumDetails,
    val otherPlansDetails: PremiumDetails,
    val limitReachedDetails: PremiumDetails
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == PanelVM::class.java) PanelVM(premiumHelper, subscriptionListener) as T
        else throw UnsupportedOperationException("Unsupported view model $modelClass")
}
