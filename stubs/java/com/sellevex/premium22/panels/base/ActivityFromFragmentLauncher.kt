// Stand-in for the maker's premium panels library (com.sellevex.premium22): the Intent that opens a panel
// fragment in its own activity.
package com.sellevex.premium22.panels.base

import android.content.Context
import android.content.Intent
import com.sellevex.premium.launcher.PanelCreator

object ActivityFromFragmentLauncher {

    const val EXTRA_PANEL_ID = "premium_panel_id"
    const val EXTRA_PANEL_DATA = "premium_panel_data"

    fun createIntent(context: Context, parameters: PanelCreator.Parameters): Intent =
        Intent(context, PanelHostActivity::class.java)
            .putExtra(EXTRA_PANEL_ID, parameters.panelId)
            .putExtra(EXTRA_PANEL_DATA, parameters.data)

    fun parameters(intent: Intent): PanelCreator.Parameters? =
        intent.getStringExtra(EXTRA_PANEL_ID)?.let {
            PanelCreator.Parameters(panelId = it, data = intent.getBundleExtra(EXTRA_PANEL_DATA))
        }
}
