// Stand-in for Google Analytics (play-services-analytics): Tracker. Each hit is written to the local log.
package com.google.android.gms.analytics;

import java.util.Map;

import timber.log.Timber;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Timber.d("Analytics [%s] screen=%s hit=%s", trackingId, screenName, hit);
    }
}
