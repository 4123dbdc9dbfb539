/*
 * Builds AdMob-backed delegates for native, banner and interstitial ads behind the AdsHelper
 * interface, using a fresh default AdRequest for each delegate. A native delegate can take a
 * caller's renderer, or a default renderer chosen from NativeAdType for a parent view, in which
 * case video options can be turned on. Banners use the fixed AdSize.BANNER size, with or without a
 * default delegate bound to a parent view.
 */
package com.zallario.file.converter.ads

import android.view.ViewGroup

import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.AdMobNativeAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBannerRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallBigRenderer
import com.sellevex.mediacion.admob.defaultrenderers.AdMobDefaultNativeAdAppInstallRenderer
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Fixes the interface's type parameter to the Google Mobile Ads NativeAd, so callers must supply
 * renderers for that ad type.
 */
class AdMobAdsHelper : AdsHelper<NativeAd> {

    /**
     * Uses default NativeAdOptions, so the caller's renderer gets no video settings.
     */
    override fun getNativeAdDelegate(
        nativeAdRenderer: NativeAdRenderer<NativeAd>,
        adUnit: String
    ): NativeAdDelegate =
        AdMobNativeAdDelegate(
            nativeAdRenderer,
            adUnit,
            NativeAdOptions.Builder().build(),
            AdRequest.Builder().build(),
            true
        )

    /**
     * Selects the renderer from nativeAdType and builds the options from the video flag, so the
     * caller only supplies a parent view.
     */
    override fun getNativeAdDelegate(
        parent: ViewGroup,
        nativeAdType: NativeAdType,
        adUnit: String,
        videoConfigurationEnabled: Boolean
    ): NativeAdDelegate =
        AdMobNativeAdDelegate(
            selectDefaultRenderer(parent, nativeAdType),
            adUnit,
            when {
                // Only this branch sets video options; when the flag is false the options are the
                // same plain defaults as the other overload.
                videoConfigurationEnabled -> videoConfiguration()
                else -> NativeAdOptions.Builder().build()
            },
            AdRequest.Builder().build(),
            true
        )

    override fun getBannerDelegate(adUnit: String): BannerAdDelegate =
        AdMobBannerAdDelegate(
            adUnit = adUnit,
            adSize = AdSize.BANNER,
            adRequest = AdRequest.Builder().build()
        )

    /**
     * Unlike the single-argument overload, the default delegate also receives the parent ViewGroup
     * for the banner.
     */
    override fun getBannerDelegate(parent: ViewGroup, adUnit: String): BannerAdDelegate =
        AdMobBannerAdDefaultDelegate(
            parent = parent,
            adUnit = adUnit,
            adSize = AdSize.BANNER,
            adRequest = AdRequest.Builder().build()
        )

    override fun getInterstitialDelegate(adUnit: String): InterstitialAdDelegate =
        AdMobInterstitialAdDelegate(adUnit, AdRequest.Builder().build())

    /**
     * The when covers all three NativeAdType values, so adding a new enum value makes this stop
     * compiling until a renderer is chosen for it.
     */
    private fun selectDefaultRenderer(
        parent: ViewGroup,
        nativeAdType: NativeAdType
    ): NativeAdRenderer<NativeAd> = when (nativeAdType) {
        NativeAdType.SMALL -> AdMobDefaultNativeAdAppInstallRenderer(
            parent
        )
        NativeAdType.MEDIUM -> AdMobDefaultNativeAdAppInstallBigRenderer(
            parent
        )
        NativeAdType.BANNER -> AdMobDefaultNativeAdAppInstallBannerRenderer(
            parent
        )
    }

    /**
     * Native video ads built with these options start muted.
     */
    private fun videoConfiguration() = NativeAdOptions.Builder().setVideoOptions(
        VideoOptions.Builder()
            .setStartMuted(true)
            .build()
    ).build()
}
