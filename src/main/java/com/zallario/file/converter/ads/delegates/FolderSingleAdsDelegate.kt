/*
 * Supplies the folder screen's two ad slots: a banner and a SMALL native ad. Each is built by
 * AdsHelpers from the given layout and one ad unit id read from string resources.
 */
package com.zallario.file.converter.ads.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zallario.file.converter.R
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class FolderSingleAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {
    fun getBanner(layout: ViewGroup): BannerMediationDelegate {
        // The id list always holds exactly one entry. It is read through the layout's context each
        // time this is called, so nothing is cached between calls.
        return adsHelpers.createBannerAds(
            banner = layout,
            adMobIds = listOf(R.string.folder_banner_ad_id).map { layout.context.getString(it) }
        )
    }

    fun getNativeAd(layout: ViewGroup): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(
            banner = layout,
            adMobIds = listOf(R.string.folder_native_ad_id).map { layout.context.getString(it) },
            nativeAdType = NativeAdType.SMALL
        )
    }
}
