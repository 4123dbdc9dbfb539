// Stand-in for Google Mobile Ads (play-services-ads): MobileAds. No ad network is reached; start-up only records that it ran.
package com.google.android.gms.ads;

import android.content.Context;

import timber.log.Timber;

public class MobileAds {

    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
        Timber.d("MobileAds initialised (stand-in, no ads are served)");
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
