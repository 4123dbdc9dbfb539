/*
 * Builds a banner-style native ad for a bottom sheet by passing a container view and one ad id to
 * the injected ads helper.
 */
package com.kennyc.bottomsheet.ads

import android.view.ViewGroup
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class BottomSheetAdsDelegate @Inject constructor(private val adsHelpers: AdsHelpers) {

    /**
     * The single id is wrapped in a one-element list.
     */
    fun getNativeAd(layout: ViewGroup, adId : String) : NativeAdMediationDelegate{
        return adsHelpers.createNativeBannerAds(
            layout,
            listOf(adId),
            NativeAdType.BANNER
        )
    }
}
