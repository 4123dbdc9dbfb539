// Stand-in for the maker's premium panels library (com.sellevex.premium22): shows a premium panel and, when the
// user leaves it without buying, one more panel (the insistence) before letting go.
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.PanelHost
import com.sellevex.premium22.panels.base.PanelHostActivity
import com.sellevex.premium22.panels.base.finishPanel
import com.zenvafen.premium.R
import timber.log.Timber

class InsistencePremiumPanelFragment : Fragment(), PanelHost {

    private var insisted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.lib_premium_insistence_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        insisted = savedInstanceState?.getBoolean(K_INSISTED) ?: false
        if (savedInstanceState == null) {
            val args = requireArguments()
            show(PanelCreator.Parameters(args.getString(ARG_PANEL_ID)!!, args.getBundle(ARG_PANEL_DATA)))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(K_INSISTED, insisted)
    }

    override fun onPanelFinished(panel: Fragment, purchased: Boolean) {
        val args = requireArguments()
        val insistenceId = args.getString(ARG_INSISTENCE_ID)
        if (purchased || insisted || insistenceId == null) {
            finishPanel(purchased)
        } else {
            insisted = true
            show(PanelCreator.Parameters(insistenceId, args.getBundle(ARG_INSISTENCE_DATA)))
        }
    }

    private fun show(parameters: PanelCreator.Parameters) {
        val creator = PanelHostActivity.panelCreator
        try {
            val panel = creator?.createFragmentChecked(parameters) ?: return finishPanel(false)
            childFragmentManager.beginTransaction().replace(requireView().id, panel).commit()
        } catch (e: PanelCreator.CreationException) {
            Timber.e(e, "Premium panel %s could not be created", parameters.panelId)
            finishPanel(false)
        }
    }

    companion object {
        private const val K_INSISTED = "insisted"
        private const val ARG_PANEL_ID = "panel_id"
        private const val ARG_PANEL_DATA = "panel_data"
        private const val ARG_INSISTENCE_ID = "insistence_id"
        private const val ARG_INSISTENCE_DATA = "insistence_data"

        /**
         * Cancelling and closing both count as leaving the panel; the close insistence is preferred.
         */
        fun newInstance(config: InsistenceFragmentConfig): InsistencePremiumPanelFragment {
            val insistence = config.insistenceClose ?: config.insistenceCancel
            return InsistencePremiumPanelFragment().apply {
                arguments = bundleOf(
                    ARG_PANEL_ID to config.panelParameters.panelId,
                    ARG_PANEL_DATA to config.panelParameters.data,
                    ARG_INSISTENCE_ID to insistence?.panelId,
                    ARG_INSISTENCE_DATA to insistence?.extraData
                )
            }
        }
    }
}
