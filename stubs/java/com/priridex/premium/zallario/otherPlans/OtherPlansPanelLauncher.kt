// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): opens the panel that lists all
// plans (free-trial year, week, month, year).
package com.priridex.premium.zallario.otherPlans

import com.priridex.premium.zallario.base.BasePanelLauncher

class OtherPlansPanelLauncher : BasePanelLauncher<OtherPlansPanelLauncher>(PANEL_ID) {

    companion object {
        const val PANEL_ID = "zallario_other_plans"
    }
}
