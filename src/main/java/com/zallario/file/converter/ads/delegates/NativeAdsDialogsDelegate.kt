/*
 * Adapts AdsHelpers to the dialog library's callback, so a CustomDialog can request a native ad
 * for its container. Ids are kept as resource ids and resolved only when the callback runs.
 */
package com.zallario.file.converter.ads.delegates

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sellevex.mediacion.core.NativeAdDelegate
import com.sellevex.mediacion.core.NativeAdMediationDelegate
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import com.zenvafen.dialogs.CustomDialog

class NativeAdsDialogsDelegate(
    private val adsHelpers: AdsHelpers,
    private val adMobIds: List<Int>,
    private val nativeAdType: NativeAdType
) : CustomDialog.ProvideNativeAdDelegateListener {
    override fun onGetNativeAdDelegate(banner: RelativeLayout?): NativeAdDelegate {
        // A null container skips AdsHelpers and gets a delegate from
        // NativeAdMediationDelegate.Builder(false), so the callback still returns a non-null
        // delegate.
        return banner?.let {
            adsHelpers.createNativeBannerAds(
                banner = banner as ViewGroup,
                adMobIds = adMobIds.map { banner.context.getString(it) },
                nativeAdType = nativeAdType
            )
        } ?: NativeAdMediationDelegate.Builder(false).build()
    }
}
