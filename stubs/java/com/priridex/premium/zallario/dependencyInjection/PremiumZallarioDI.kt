// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): what the panels take from the
// app. The app's Application implements Provider.
package com.priridex.premium.zallario.dependencyInjection

import com.priridex.premium.zallario.PanelVMFactory
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetails

class PremiumZallarioDI(
    val conversationPanelVMFactory: PanelVMFactory,
    val detailedConstants: DetailedConstants,
    val limitedOfferDetails: PremiumDetails,
    val otherPlansDetails: PremiumDetails,
    val limitReachedDetails: PremiumDetails
) {
    interface Provider {
        fun getPremiumZallarioDI(): PremiumZallarioDI
    }
}
