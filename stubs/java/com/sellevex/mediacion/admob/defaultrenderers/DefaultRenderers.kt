// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): the default AdMob renderers and the
// banner delegate that places its banner in a given container. As no ad is ever filled, they never add a view.
package com.sellevex.mediacion.admob.defaultrenderers

import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.sellevex.mediacion.admob.AdMobBannerAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer

abstract class AdMobDefaultNativeAdRenderer(protected val parent: ViewGroup) : NativeAdRenderer<NativeAd> {

    override fun render(ad: NativeAd) {
        // Nothing is ever loaded, so there is nothing to draw.
    }

    override fun clear() {
        // Nothing was added to the parent.
    }
}

class AdMobDefaultNativeAdAppInstallRenderer(parent: ViewGroup) : AdMobDefaultNativeAdRenderer(parent)

class AdMobDefaultNativeAdAppInstallBigRenderer(parent: ViewGroup) : AdMobDefaultNativeAdRenderer(parent)

class AdMobDefaultNativeAdAppInstallBannerRenderer(parent: ViewGroup) : AdMobDefaultNativeAdRenderer(parent)

class AdMobBannerAdDefaultDelegate(
    val parent: ViewGroup,
    adUnit: String,
    adSize: AdSize,
    adRequest: AdRequest
) : AdMobBannerAdDelegate(adUnit, adSize, adRequest)
