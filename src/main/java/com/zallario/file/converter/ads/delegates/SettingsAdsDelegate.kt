/*
 * Supplies the settings screen's banner and a dialog ad provider. The provider reuses the custom
 * dialog ad unit resource also used by MainBehaviourAdsDelegate, but each instance of this class
 * creates its own provider.
 */
package com.zallario.file.converter.ads.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.zallario.file.converter.R
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class SettingsAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {
    val dialogs = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)

    /**
     * Resolves the banner id from the layout's context on every call.
     */
    fun getBannerAd(layout: ViewGroup): BannerMediationDelegate {
        return adsHelpers.createBannerAds(
            banner = layout,
            adMobIds = listOf(R.string.settings_banner_ad_id).map { layout.context.getString(it) },
        )
    }
}
