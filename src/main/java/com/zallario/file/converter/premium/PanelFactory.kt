/*
 * Maps panel ids to factories that report the product ids a panel needs and build its fragment.
 * The map is empty until configure runs, so until then every lookup returns null. configure
 * registers two panels, and each one keeps the helper it was given so that product ids are worked
 * out when asked for, not when registered. Registering an id a second time replaces the earlier
 * factory.
 */
package com.zallario.file.converter.premium

import androidx.fragment.app.Fragment
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelFragment
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelFragment
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelCreator.Parameters

class PanelFactory {

    private val registry = mutableMapOf<String, Factory>()

    private fun addFactory(panelId: String, factory: Factory) {
        registry[panelId] = factory
    }

    private fun addFactory(panels: List<String>, factory: Factory) {
        panels.forEach { panelId ->
            addFactory(panelId, factory)
        }
    }

    fun containsKey(panelId: String): Boolean {
        return registry.containsKey(panelId)
    }

    fun getFactory(panelId: String): Factory? {
        return registry[panelId]
    }

    /**
     * Lets callers write panelFactory[panelId]; an unregistered id yields null.
     */
    operator fun get(panelId: String): Factory? {
        return getFactory(panelId)
    }

    /**
     * Call this once before any lookup; calling it again just overwrites the same two entries.
     */
    fun configure(premiumHelper: PremiumHelper) {
        addFactory(OtherPlansPanelLauncher.PANEL_ID, object : Factory {
            override fun getProducts(): List<String> = OtherPlansPanelFragment.productIds(premiumHelper)

            override fun newInstance(parameters: Parameters): Fragment = OtherPlansPanelFragment.newInstance(parameters)
        })
        addFactory(LimitedOfferPanelLauncher.PANEL_ID, object : Factory {
            override fun getProducts(): List<String> = LimitedOfferPanelFragment.productIds(premiumHelper)

            override fun newInstance(parameters: Parameters): Fragment = LimitedOfferPanelFragment.newInstance(parameters)
        })
    }

    /**
     * In PremiumPanelCreator, a null product list skips the product check, and a null fragment is
     * reported as PanelNotFound.
     */
    interface Factory {
        fun getProducts(): List<String>?

        @Throws(PanelCreator.CreationException::class)
        fun newInstance(parameters: Parameters): Fragment?
    }
}
