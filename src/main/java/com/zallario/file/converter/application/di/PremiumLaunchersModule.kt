/*
 * Builds the two premium panel launchers as application-scoped Dagger bindings, each set up by
 * chained builder calls with the same launcher icon, app name and prefix. The limited-offer
 * launcher also takes a Context, used only to resolve its primary description string when it is
 * provided.
 */
package com.zallario.file.converter.application.di

import android.content.Context

import com.zallario.file.converter.R
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher

import dagger.Provides

@dagger.Module
class PremiumLaunchersModule {

    companion object {
        /**
         * Shared by both launchers so each passes the same value to appPrefix.
         */
        private const val APP_PREFIX_ANALYTICS = "spen"
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideConverstionPanelLauncherBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
          .appIcon(R.mipmap.ic_launcher)
          .appName(R.string.app_name)
          .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(
        context: Context
    ): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
          .appIcon(R.mipmap.ic_launcher)
          .appName(R.string.app_name)
          .appPrefix(APP_PREFIX_ANALYTICS)
          .primaryDescription(context.getString(R.string.lib_premium_zallario_limited_offer_panel_free_trial))
    }

}
