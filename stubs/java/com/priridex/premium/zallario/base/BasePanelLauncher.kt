// Stand-in for the maker's premium panels library (com.priridex.premium.zallario): the common part of the panel
// launchers. A launcher holds the app's look (icon, name, analytics prefix); its builder adds the reason and
// builds the launch the premium helper opens.
package com.priridex.premium.zallario.base

import android.app.Activity
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelLaunch
import com.sellevex.premium.model.PremiumPanelReason

abstract class BasePanelLauncher<L : BasePanelLauncher<L>>(private val panelId: String) {

    @DrawableRes
    private var appIcon = 0

    @StringRes
    private var appName = 0

    private var appPrefix = ""

    fun appIcon(@DrawableRes appIcon: Int): L = self().also { this.appIcon = appIcon }

    fun appName(@StringRes appName: Int): L = self().also { this.appName = appName }

    fun appPrefix(appPrefix: String): L = self().also { this.appPrefix = appPrefix }

    @Suppress("UNCHECKED_CAST")
    protected fun self(): L = this as L

    protected open fun fillData(data: Bundle) {
        data.putInt(K_APP_ICON, appIcon)
        data.putInt(K_APP_NAME, appName)
        data.putString(K_APP_PREFIX, appPrefix)
    }

    fun newBuilder(): Builder = Builder()

    inner class Builder {
        private var reason = PremiumPanelReason.UNKNOWN

        fun panelPremiumReason(reason: PremiumPanelReason): Builder = also { this.reason = reason }

        fun build(fragment: Fragment, requestCode: Int?): PanelLaunch = PanelLaunch(fragment, requestCode, parameters())

        fun build(activity: Activity, requestCode: Int?): PanelLaunch = PanelLaunch(activity, requestCode, parameters())

        private fun parameters(): PanelCreator.Parameters {
            val data = Bundle()
            fillData(data)
            data.putString(K_REASON, reason.name)
            return PanelCreator.Parameters(panelId = panelId, data = data)
        }
    }

    companion object {
        const val K_APP_ICON = "app_icon"
        const val K_APP_NAME = "app_name"
        const val K_APP_PREFIX = "app_prefix"
        const val K_REASON = "reason"
    }
}
