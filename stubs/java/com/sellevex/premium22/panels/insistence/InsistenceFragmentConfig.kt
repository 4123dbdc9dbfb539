// Stand-in for the maker's premium panels library (com.sellevex.premium22): which panel, if any, is offered again
// when the user cancels or closes a premium panel.
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import com.sellevex.premium.launcher.PanelCreator

data class InsistenceFragmentConfig(
    val panelParameters: PanelCreator.Parameters,
    val insistenceCancel: Insistence? = null,
    val insistenceClose: Insistence? = null
) {
    data class Insistence(
        val panelId: String,
        val extraData: Bundle? = null
    )
}
