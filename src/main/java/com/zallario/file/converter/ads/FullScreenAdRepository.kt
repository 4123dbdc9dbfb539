/*
 * Contract for loading, showing and releasing an interstitial ad tied to an Activity.
 */
package com.zallario.file.converter.ads

import android.app.Activity

import com.sellevex.mediacion.core.InterstitialAdDelegate
import com.sellevex.mediacion.core.LoadingAdListener

interface FullScreenAdRepository {
    fun getInterstitialIniter(activity: Activity): InterstitialAdDelegate
    fun showAd(activity: Activity, retry: Boolean)
    fun prepareAd(activity: Activity)
    fun prepareAd(activity: Activity, listener: LoadingAdListener<InterstitialAdDelegate>)
    fun init(activity: Activity, listener: LoadingAdListener<InterstitialAdDelegate>): Boolean
    fun destroy()
}
