/*
 * Wraps AdMobAdsHelper to build mediation delegates from lists of AdMob unit ids, one child
 * delegate per id, in list order. Every child gets the same retry count and delay constants from
 * the companion object. It also exposes one shared loading listener that only logs success and
 * failure through Timber.
 */
package com.zallario.file.converter.ads

import android.view.ViewGroup

import com.sellevex.mediacion.admob.AdMobInterstitialAdDelegate
import com.sellevex.mediacion.admob.defaultrenderers.AdMobBannerAdDefaultDelegate
import com.sellevex.mediacion.core.BannerMediationDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

import timber.log.Timber

class AdsHelpers {

    /**
     * Every native delegate built here comes from this single AdMobAdsHelper instance.
     */
    private val admobHelper = AdMobAdsHelper()

    /**
     * Default interstitial load listener; FullScreenAdRepositoryImpl passes it whenever a caller
     * does not give its own listener.
     */
    val interstitialAdDelegateLoadingAdListener = object : LoadingAdListener<InterstitialAdDelegate> {
        override fun onAdLoaded(delegate: InterstitialAdDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: $delegate")
        }

        override fun onAdLoadFailed(
            delegate: InterstitialAdDelegate,
            error: LoadingAdListener.AdLoadError
        ) {
            Timber.e("Error ($error) al cargar el Interstitial mediante: $delegate")
        }
    }

    /**
     * Each id becomes one AdMobInterstitialAdDelegate, with its own AdRequest, added to the
     * builder; an empty list builds a mediation delegate with no children.
     */
    fun createInterstitialAds(adMobIds: List<String>): InterstitialMediationDelegate {
        val interstitialMediationDelegateBuilder =
            InterstitialMediationDelegate.Builder(true)

        adMobIds.forEach {
            interstitialMediationDelegateBuilder.addDelegate(
                AdMobInterstitialAdDelegate(it, AdRequest.Builder().build()),
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY,
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY
            )
        }

        return interstitialMediationDelegateBuilder.build()
    }

    /**
     * Same pattern as the interstitial case, but each child is a native delegate built by
     * createNativeBannerAd with the same parent view and ad type.
     */
    fun createNativeBannerAds(
        banner: ViewGroup,
        adMobIds: List<String>,
        nativeAdType: NativeAdType
    ): NativeAdMediationDelegate {
        val nativeAdMediationDelegateBuilder =
            NativeAdMediationDelegate.Builder(true)

        adMobIds.forEach {
            nativeAdMediationDelegateBuilder.addDelegate(
                createNativeBannerAd(banner, it, nativeAdType),
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY,
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY
            )
        }

        return nativeAdMediationDelegateBuilder.build()
    }

    /**
     * Always turns video configuration off, so native ads built here get the plain default
     * NativeAdOptions.
     */
    fun createNativeBannerAd(
        layout: ViewGroup,
        admobId: String,
        nativeAdType: NativeAdType
    ): NativeAdDelegate {
        return admobHelper.getNativeAdDelegate(
            parent = layout,
            nativeAdType = nativeAdType,
            adUnit = admobId,
            videoConfigurationEnabled = false
        )
    }

    /**
     * All banner children share the one parent ViewGroup and use AdSize.BANNER.
     */
    fun createBannerAds(
        banner: ViewGroup,
        adMobIds: List<String>
    ): BannerMediationDelegate {
        val bannerMediationDelegate = BannerMediationDelegate.Builder(true)

        // Builds every child delegate before any is added to the mediation builder.
        val list = adMobIds.map {
            AdMobBannerAdDefaultDelegate(banner, it, AdSize.BANNER, AdRequest.Builder().build())
        }

        list.forEach {
            bannerMediationDelegate.addDelegate(
                it,
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY,
                ADS_ERROR_RETRY,
                ADS_ERROR_RETRY_DELAY
            )
        }

        return bannerMediationDelegate.build()
    }

    /**
     * Both constants are passed twice in each addDelegate call made by this class.
     */
    private companion object {
        /**
         * Número de veces que debe reintentar la llamada a los anuncios.
         */
        @Deprecated("There is no on-click retry anymore")
        const val ADS_ERROR_RETRY = 1

        /**
         * Tiempo de espera entre reintentos cuando la carga de un anuncio devuelve un error.
         */
        @Deprecated("There is no on-click retry anymore")
        const val ADS_ERROR_RETRY_DELAY: Long = 1_000
    }
}
