/*
 * Counts started activities through Application lifecycle callbacks; the app counts as foreground
 * while the count is above zero. A single static instance is registered by init and read through
 * get.
 */
package com.zallario.file.converter.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity of the app is started, i.e. whether the app is in the foreground.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until init runs, so get() returns null before then.
     */
    private static Foreground instance;

    private int startedActivities;

    public static Foreground init(Application application) {
        // Calling init again unregisters the previous instance first, so callbacks are never
        // counted twice; the new counter starts from zero.
        if (instance != null) {
            application.unregisterActivityLifecycleCallbacks(instance);
        }
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at zero so that a stop without a matching start cannot make the count negative.
        // Example: start, stop, stop leaves 0, not -1.
        if (startedActivities > 0) startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
