/*
 * Sizes of native ad layout; AdMobAdsHelper maps each to a default renderer.
 */
package com.zallario.file.converter.ads

enum class NativeAdType {
    SMALL,
    MEDIUM,
    BANNER
}
