/*
 * Keeps one interstitial mediation delegate, creates it lazily from the string resource
 * ads_interstitial_id, and drops it on destroy. Each call goes through getInterstitialIniter,
 * which calls onCreate with the given activity the first time and then caches the result. Showing
 * an ad starts a new load when the ad closes, and when nothing could be shown it either loads and
 * retries once or just loads. destroy must come before the cache is replaced; afterwards the next
 * call builds and creates a fresh delegate.
 */
package com.zallario.file.converter.ads

import android.app.Activity
import android.content.Context

import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.InterstitialMediationDelegate
import com.sellevex.mediacion.core.LoadingAdListener
import com.sellevex.mediacion.core.ShowedAdListener

import com.zallario.file.converter.R

import timber.log.Timber

class FullScreenAdRepositoryImpl(
    private val context: Context,
    private val adsHelpers: AdsHelpers
) : FullScreenAdRepository {
    /**
     * Null until the first getInterstitialIniter call, and null again after destroy.
     */
    private var interstitialDelegate: InterstitialMediationDelegate? = null

    override fun prepareAd(
        activity: Activity,
        listener: LoadingAdListener<InterstitialAdDelegate>
    ) {
        getInterstitialIniter(activity).prepareAd(listener)
    }

    /**
     * Returns true and starts loading only when no delegate exists yet; if one is already cached
     * it returns false and does nothing.
     */
    override fun init(
        activity: Activity,
        listener: LoadingAdListener<InterstitialAdDelegate>
    ): Boolean = if (interstitialDelegate == null) {
        prepareAd(activity, listener)
        true
    } else {
        false
    }

    override fun prepareAd(activity: Activity) {
        prepareAd(activity, adsHelpers.interstitialAdDelegateLoadingAdListener)
    }

    override fun destroy() {
        interstitialDelegate?.onDestroy()
        interstitialDelegate = null
    }

    /**
     * A false result from the delegate's showAd means no ad was shown, so the code falls through
     * to the load or retry branch.
     */
    override fun showAd(activity: Activity, retry: Boolean) {
        if (!getInterstitialIniter(activity).showAd(object :
                ShowedAdListener {
                override fun onAdClosed() {
                    prepareAd(activity)
                }
            })) {
            // The retry loads and then calls showAd with retry set to false, so a second failure
            // only starts a load and the retries stop there.
            if (retry) {
                prepareAd(activity, object : LoadingAdListener<InterstitialAdDelegate> {
                    override fun onAdLoaded(delegate: InterstitialAdDelegate) {
                        showAd(activity, false)
                    }

                    override fun onAdLoadFailed(
                        delegate: InterstitialAdDelegate,
                        error: LoadingAdListener.AdLoadError
                    ) {
                        Timber.e("Error (%s) al cargar el Interstitial mediante: %s", error, delegate)
                    }
                })
            } else {
                prepareAd(activity)
            }
        }
    }

    /**
     * The delegate is cached before this returns, so the activity passed on later calls is not
     * given to onCreate again.
     */
    override fun getInterstitialIniter(activity: Activity): InterstitialAdDelegate =
        interstitialDelegate ?: adsHelpers.createInterstitialAds(
            listOf(
                R.string.ads_interstitial_id
            ).map { context.getString(it) }
        ).also {
            it.onCreate(activity)
            interstitialDelegate = it
        }
}
