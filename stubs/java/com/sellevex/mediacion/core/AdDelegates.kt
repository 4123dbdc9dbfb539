// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): the ad delegate types.
package com.sellevex.mediacion.core

import android.content.Context

interface AdDelegate {
    fun onCreate(context: Context)

    fun onDestroy()
}

interface InterstitialAdDelegate : AdDelegate {
    fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>)

    /**
     * Returns false when no ad is ready, so nothing was shown.
     */
    fun showAd(listener: ShowedAdListener): Boolean
}

interface NativeAdDelegate : AdDelegate {
    fun loadAd(listener: LoadingAdListener<NativeAdDelegate>)
}

interface BannerAdDelegate : AdDelegate {
    fun loadAd(listener: LoadingAdListener<BannerAdDelegate>)
}

/**
 * Draws a loaded native ad of type T into its views.
 */
interface NativeAdRenderer<T> {
    fun render(ad: T)

    fun clear()
}
