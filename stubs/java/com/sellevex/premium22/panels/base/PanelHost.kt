// Stand-in for the maker's premium panels library (com.sellevex.premium22): what a panel tells the screen that
// holds it when it is done.
package com.sellevex.premium22.panels.base

import androidx.fragment.app.Fragment

interface PanelHost {
    fun onPanelFinished(panel: Fragment, purchased: Boolean)
}

/**
 * Tells the holding fragment or activity that this panel is done; an activity that is no PanelHost is finished.
 */
fun Fragment.finishPanel(purchased: Boolean) {
    val host = parentFragment as? PanelHost ?: activity as? PanelHost
    if (host != null) {
        host.onPanelFinished(this, purchased)
    } else {
        activity?.finish()
    }
}
