/*
 * Provides the home screen's bottom banner and the native ad for its history list. Each public
 * method picks a fixed string resource id and delegates to a private helper. The helper resolves
 * resource ids to strings through the container's context and then calls AdsHelpers. The helpers
 * accept a list and keep its order when they pass it on.
 */
package com.zallario.file.converter.ads.delegates

import android.view.ViewGroup
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zallario.file.converter.R
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class HomeAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {

    fun getBannerAd(layout: ViewGroup): BannerMediationDelegate {
        return getBannerAd(
            banner = layout,
            admobIds = listOf(R.string.home_banner_bottom_ad_id)
        )
    }

    fun getNativeAdHistory(layout: ViewGroup): NativeAdMediationDelegate {
        return getNativeAd(
            banner = layout,
            admobIds = listOf(R.string.home_history_native_ad_id),
            nativeAdType = NativeAdType.SMALL
        )
    }

    /**
     * Maps each resource id to its string in list order. An empty list therefore reaches
     * AdsHelpers as an empty id list, with no check made here.
     */
    private fun getNativeAd(
        banner: ViewGroup,
        admobIds: List<Int>,
        nativeAdType: NativeAdType,
    ): NativeAdMediationDelegate {
        return adsHelpers.createNativeBannerAds(
            banner = banner,
            adMobIds = admobIds.map { banner.context.getString(it) },
            nativeAdType = nativeAdType
        )
    }

    private fun getBannerAd(
        banner: ViewGroup,
        admobIds: List<Int>
    ): BannerMediationDelegate {
        return adsHelpers.createBannerAds(
            banner = banner,
            adMobIds = admobIds.map { banner.context.getString(it) },
        )
    }
}
