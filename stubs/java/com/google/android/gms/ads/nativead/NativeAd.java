// Stand-in for Google Mobile Ads (play-services-ads): NativeAd. The stand-in never fills an ad, so no instance is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();
}
