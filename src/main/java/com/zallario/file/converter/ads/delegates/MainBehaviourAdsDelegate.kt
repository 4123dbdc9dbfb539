/*
 * Holds two SMALL native-ad providers for dialogs, one for the rating panel and one for the custom
 * dialog. Both are created once for each instance of this class.
 */
package com.zallario.file.converter.ads.delegates

import com.zallario.file.converter.R
import com.zallario.file.converter.ads.AdsHelpers
import com.zallario.file.converter.ads.NativeAdType
import javax.inject.Inject

class MainBehaviourAdsDelegate @Inject constructor(
    private val adsHelpers: AdsHelpers
) {
    val dialogRate = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.rate_panel_ad_id), NativeAdType.SMALL)
    val dialogCustom = NativeAdsDialogsDelegate(adsHelpers, listOf(R.string.custom_dialog_ad_id), NativeAdType.SMALL)
}
