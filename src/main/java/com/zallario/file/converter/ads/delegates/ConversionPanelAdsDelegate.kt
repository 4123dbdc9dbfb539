/*
 * Builds the conversion panel's native ad. It turns one string resource into an ad unit id and
 * passes that id, the target layout and the BANNER type to AdsHelpers.
 */
package com.zallario.file.converter.ads.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zallario.file.converter.R
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class ConversionPanelAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {
    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(
            banner = layout,
            adMobIds = listOf(R.string.panel_conversion_ad_id).map { layout.context.getString(it) },
            nativeAdType = NativeAdType.BANNER
        )
    }
}
