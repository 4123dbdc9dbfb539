// Stand-in for the maker's ad-mediation library (com.sellevex.mediacion): the AdMob delegates. No ad network is
// reached and no ad is ever filled: every load reports, on the main thread, that it failed with "no fill".
package com.sellevex.mediacion.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.sellevex.mediacion.core.AdDelegate
import com.sellevex.mediacion.core.BannerAdDelegate
import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdRenderer
import com.sellevex.mediacion.core.ShowedAdListener
import timber.log.Timber

abstract class AdMobNoFillDelegate(val adUnit: String) : AdDelegate {

    private val handler = Handler(Looper.getMainLooper())
    private var destroyed = false

    override fun onCreate(context: Context) {
        destroyed = false
    }

    override fun onDestroy() {
        destroyed = true
        handler.removeCallbacksAndMessages(null)
    }

    protected fun <T> reportNoFill(self: T, listener: LoadingAdListener<T>) {
        handler.post {
            if (!destroyed) {
                Timber.d("No ad for unit %s", adUnit)
                listener.onAdLoadFailed(
                    self,
                    LoadingAdListener.AdLoadError(AdRequest.ERROR_CODE_NO_FILL, "No fill")
                )
            }
        }
    }

    override fun toString(): String = "${javaClass.simpleName}($adUnit)"
}

class AdMobInterstitialAdDelegate(adUnit: String, private val adRequest: AdRequest) :
    AdMobNoFillDelegate(adUnit), InterstitialAdDelegate {

    override fun prepareAd(listener: LoadingAdListener<InterstitialAdDelegate>) = reportNoFill(this, listener)

    override fun showAd(listener: ShowedAdListener): Boolean = false
}

class AdMobNativeAdDelegate(
    private val renderer: NativeAdRenderer<NativeAd>,
    adUnit: String,
    private val nativeAdOptions: NativeAdOptions,
    private val adRequest: AdRequest,
    private val destroyOnReload: Boolean
) : AdMobNoFillDelegate(adUnit), NativeAdDelegate {

    override fun loadAd(listener: LoadingAdListener<NativeAdDelegate>) = reportNoFill(this, listener)

    override fun onDestroy() {
        super.onDestroy()
        renderer.clear()
    }
}

open class AdMobBannerAdDelegate(
    adUnit: String,
    val adSize: AdSize,
    private val adRequest: AdRequest
) : AdMobNoFillDelegate(adUnit), BannerAdDelegate {

    override fun loadAd(listener: LoadingAdListener<BannerAdDelegate>) = reportNoFill(this, listener)
}
