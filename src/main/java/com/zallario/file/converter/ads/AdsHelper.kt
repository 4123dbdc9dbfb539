/*
 * Contract for a factory of ad delegates, generic over the network's native ad type T so that the
 * renderers passed in match it.
 */
package com.zallario.file.converter.ads

import android.view.ViewGroup

import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

/**
 * AdMobAdsHelper implements this with T bound to NativeAd.
 */
interface AdsHelper<T> {
    fun getNativeAdDelegate(
        nativeAdRenderer: NativeAdRenderer<T>,
        adUnit: String
    ): NativeAdDelegate

    fun getNativeAdDelegate(
        parent: ViewGroup,
        nativeAdType: NativeAdType,
        adUnit: String,
        videoConfigurationEnabled: Boolean
    ): NativeAdDelegate

    fun getBannerDelegate(adUnit: String): BannerAdDelegate
    fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate
    fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate
}
