/*
 * Builds premium panels as fragments or intents from the PanelFactory registry. A fragment request
 * first goes through an insistence step: unless the request is already flagged as an insistence
 * child, the extra config decides whether to wrap the panel in an insistence fragment. The inner
 * panel and the cancel and close targets all get the child flag, so later builds show them
 * directly instead of wrapping them again. Before building, each product id the panel reports is
 * looked up synchronously, and a missing id aborts the request. An intent request checks
 * registration and products, then hands off to an activity launcher.
 */
package com.zallario.file.converter.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelCreator.Parameters
import com.sellevex.premium22.panels.base.ActivityFromFragmentLauncher
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig
import com.sellevex.premium22.panels.insistence.InsistencePremiumPanelFragment
import kotlinx.coroutines.runBlocking

class PremiumPanelCreator(
    private val extraConfig: PremiumPanelExtraConfig,
    private val premiumHelper: PremiumHelper
) : PanelCreator {
    override val debug: Boolean = false

    private val panelFactory = PanelFactory()

    init {
        panelFactory.configure(premiumHelper)
    }

    /**
     * Returning null means no follow-up panel is ever chained.
     */
    override fun nextPanel(parameters: Parameters): Parameters? {
        return null
    }

    @Throws(PanelCreator.CreationException::class)
    override fun createFragmentChecked(parameters: Parameters): Fragment {
        return createNativeFragmentInsistenceSupport(parameters)
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    override fun createIntentChecked(context: Context, parameters: Parameters): Intent {
        return createNativeIntent(context, parameters)
    }

    @Throws(PanelCreator.CreationException::class)
    private fun createNativeFragmentInsistenceSupport(parameters: Parameters): Fragment {
        // A missing bundle or a missing key both count as not a child.
        val isInsistenceChild = parameters.data
            ?.getBoolean(K_INSISTENCE_CHILD, false)
            ?: false

        val fragmentConfig = if (isInsistenceChild) {
            // Insistence is disabled for insistence child
            InsistenceFragmentConfig(panelParameters = parameters)
        } else {
            extraConfig.getInsistencePanelConfig(parameters)
        }.also {
            // The config's panel parameters are checked because the extra config may return
            // parameters that differ from the incoming ones.
            checkPanelRequirements(it.panelParameters)
        }

        // With neither a cancel nor a close target there is nothing to insist with, so the bare
        // panel is built.
        return if (
            fragmentConfig.insistenceCancel == null &&
            fragmentConfig.insistenceClose == null
        ) {
            createFragmentNative(parameters = fragmentConfig.panelParameters)
        } else {
            InsistencePremiumPanelFragment.newInstance(
                config = fragmentConfig.copy(
                    panelParameters = fragmentConfig.panelParameters.copy(
                        data = addInsistenceChild(fragmentConfig.panelParameters.data)
                    ),
                    insistenceCancel = fragmentConfig.insistenceCancel?.run {
                        copy(
                            extraData = addInsistenceChild(extraData)
                        )
                    },
                    insistenceClose = fragmentConfig.insistenceClose?.run {
                        copy(
                            extraData = addInsistenceChild(extraData)
                        )
                    }
                )
            )
        }
    }

    /**
     * A non-null bundle is changed in place, so the caller's bundle also carries the flag
     * afterwards; null gets a fresh bundle.
     */
    private fun addInsistenceChild(data: Bundle?): Bundle {
        return (data ?: bundleOf()).apply {
            putBoolean(K_INSISTENCE_CHILD, true)
        }
    }

    @Throws(PanelCreator.CreationException::class)
    private fun createFragmentNative(parameters: Parameters): Fragment {
        // An unregistered id and a factory returning null both end in PanelNotFound.
        val panelFactoryItem = panelFactory[parameters.panelId]
        val fragment = panelFactoryItem?.newInstance(parameters)
        return fragment ?: throw PanelCreator.CreationException.PanelNotFound(parameters)
    }

    /**
     * An unregistered panel or a null product list passes with no check. Otherwise each id blocks
     * the calling thread in turn; with three ids, a missing second one throws ProductIdsNotFound
     * listing only that id, and the third is never looked up.
     */
    private fun checkPanelRequirements(parameters: Parameters) {
        val panelFactoryItem = panelFactory[parameters.panelId]

        panelFactoryItem?.getProducts()?.forEach { productId ->
            runBlocking {
                premiumHelper.productsManager.getProductInfo(productId)
                    ?: throw PanelCreator.CreationException.ProductIdsNotFound(listOf(productId))
            }
        }
    }

    @Throws(PanelCreator.CreationException.PanelNotFound::class)
    private fun createNativeIntent(context: Context, parameters: Parameters): Intent {
        // This explicit check is needed because checkPanelRequirements lets unknown ids through
        // silently.
        if (panelFactory.containsKey(parameters.panelId).not()) {
            throw PanelCreator.CreationException.PanelNotFound(parameters)
        }
        checkPanelRequirements(parameters)
        return getIntent(context, parameters)
    }

    private fun getIntent(context: Context, parameters: Parameters): Intent {
        return ActivityFromFragmentLauncher.createIntent(
            context = context,
            parameters = parameters
        )
    }

    companion object {
        /**
         * Bundle key for the insistence-child flag.
         */
        private const val K_INSISTENCE_CHILD = "insistence_child"
    }
}
