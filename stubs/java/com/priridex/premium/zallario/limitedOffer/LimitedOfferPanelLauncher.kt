// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): opens the limited-offer panel
// (the free-trial plan), with the app's own line describing the offer.
package com.priridex.premium.zallario.limitedOffer

import android.os.Bundle
import com.priridex.premium.zallario.base.BasePanelLauncher

class LimitedOfferPanelLauncher : BasePanelLauncher<LimitedOfferPanelLauncher>(PANEL_ID) {

    private var primaryDescription = ""

    fun primaryDescription(primaryDescription: String): LimitedOfferPanelLauncher =
        also { this.primaryDescription = primaryDescription }

    override fun fillData(data: Bundle) {
        super.fillData(data)
        data.putString(K_PRIMARY_DESCRIPTION, primaryDescription)
    }

    companion object {
        const val PANEL_ID = "zallario_limited_offer"
        const val K_PRIMARY_DESCRIPTION = "primary_description"
    }
}
