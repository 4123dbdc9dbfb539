package com.zallario.file.converter.premium

import com.sellevex.premium.launcher.PanelCreator.Parameters
import com.sellevex.premium22.panels.insistence.InsistenceFragmentConfig

/**
 * Lets the app choose, for each panel request, the insistence config around a premium panel; a
 * config with no cancel or close target shows the panel directly.
 */
interface PremiumPanelExtraConfig {
    fun getInsistencePanelConfig(parameters: Parameters): InsistenceFragmentConfig
}
