// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): the common part of the panel
// fragments. Purchases are refused by billing, so choosing a plan shows "not available" and the panel stays open.
package com.priridex.premium.zallario.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.priridex.premium.zallario.PanelVM
import com.priridex.premium.zallario.PanelVMFactory
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.finishPanel
import com.zenvafen.analytics.events.AnalyticsSender
import com.zenvafen.premium.R

abstract class PanelFragment : Fragment() {

    protected val di: PremiumZallarioDI
        get() = (requireActivity().application as PremiumZallarioDI.Provider).getPremiumZallarioDI()

    protected val vmFactory: PanelVMFactory
        get() = di.conversationPanelVMFactory

    protected val premiumHelper: PremiumHelper
        get() = vmFactory.premiumHelper

    protected val vm: PanelVM by lazy { ViewModelProvider(this, vmFactory)[PanelVM::class.java] }

    protected val panelData: Bundle
        get() = requireArguments().getBundle(ARG_PANEL_DATA) ?: Bundle()

    protected abstract val analyticsName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.purchaseState.observe(viewLifecycleOwner) { state ->
            when (state) {
                PanelVM.PurchaseState.NOT_AVAILABLE -> showMessage(R.string.lib_premium_zallario_purchase_not_available, false)
                PanelVM.PurchaseState.PURCHASED -> showMessage(R.string.lib_premium_zallario_purchase_thanks, true)
                null -> Unit
            }
        }
        if (savedInstanceState == null) logEvent("open")
    }

    private fun showMessage(message: Int, purchased: Boolean) {
        vm.purchaseStateHandled()
        logEvent(if (purchased) "purchased" else "not_available")
        val appName = panelData.getInt(BasePanelLauncher.K_APP_NAME)
        AlertDialog.Builder(requireContext())
            .setTitle(if (appName != 0) getString(appName) else null)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { if (purchased) finishPanel(true) }
            .show()
    }

    protected fun close() {
        logEvent("close")
        finishPanel(false)
    }

    private fun logEvent(action: String) {
        val prefix = panelData.getString(BasePanelLauncher.K_APP_PREFIX).orEmpty()
        AnalyticsSender.event(
            "${prefix}_${analyticsName}_$action",
            bundleOf("reason" to panelData.getString(BasePanelLauncher.K_REASON))
        )
    }

    companion object {
        const val ARG_PANEL_ID = "panel_id"
        const val ARG_PANEL_DATA = "panel_data"
    }
}

fun <F : PanelFragment> F.withParameters(parameters: PanelCreator.Parameters): F = apply {
    arguments = bundleOf(
        PanelFragment.ARG_PANEL_ID to parameters.panelId,
        PanelFragment.ARG_PANEL_DATA to parameters.data
    )
}
