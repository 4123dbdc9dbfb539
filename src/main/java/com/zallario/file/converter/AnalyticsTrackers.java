/*
 * Process-wide holder for analytics trackers. initialize must run before getInstance, which
 * returns null until then. get creates each target's tracker lazily and reuses it afterwards.
 */
package com.zallario.file.converter;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app's analytics trackers, one per target, created on first use.
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static AnalyticsTrackers sInstance;

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // Keeps the application context, so the holder does not retain an activity passed in.
        mContext = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        // Calling initialize again replaces the instance and drops the trackers it had cached.
        sInstance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        return sInstance;
    }

    public synchronized Tracker get(Target target) {
        Tracker tracker = mTrackers.get(target);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(mContext).newTracker(target.name());
            mTrackers.put(target, tracker);
        }
        return tracker;
    }
}
