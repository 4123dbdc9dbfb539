// Stand-in for the maker's helper library (com.zenvafen.helper.AppLaunchCount): launch counters that pace
// ads and premium panels, kept in SharedPreferences.
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AppLaunchCount {

    private static final String PREFS_NAME = "app_launch_count";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_INIT = "first_init";
    private static final String KEY_LAUNCH_DAY = "launch_day";
    private static final String KEY_LAUNCH_PER_DAY = "launch_per_day";

    private static AppLaunchCount instance;

    private final SharedPreferences preferences;
    /** One advertisement update per home screen start. */
    private boolean advertisementUpdated;

    private AppLaunchCount(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppLaunchCount(context);
    }

    public static AppLaunchCount getInstance() {
        return instance;
    }

    public void increaseLaunchCount() {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public boolean canUpdateAdvertisement() {
        if (advertisementUpdated) return false;
        advertisementUpdated = true;
        return true;
    }

    /** Counts one more launch today; a new day starts the per-day count again. */
    public void increaseLaunchDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                + 1000 * Calendar.getInstance().get(Calendar.YEAR);
        if (preferences.getInt(KEY_LAUNCH_DAY, -1) != today) {
            preferences.edit().putInt(KEY_LAUNCH_DAY, today).putInt(KEY_LAUNCH_PER_DAY, 0).apply();
        }
        increaseLaunchPerDayCount();
    }

    public boolean isFirstInit() {
        return preferences.getBoolean(KEY_FIRST_INIT, true);
    }

    public void setIsFirstInitKey(boolean isFirstInit) {
        preferences.edit().putBoolean(KEY_FIRST_INIT, isFirstInit).apply();
    }

    public void increaseLaunchPerDayCount() {
        preferences.edit().putInt(KEY_LAUNCH_PER_DAY, getLaunchPerDayCount() + 1).apply();
    }

    public int getLaunchPerDayCount() {
        return preferences.getInt(KEY_LAUNCH_PER_DAY, 0);
    }

    public void resetLaunchPerDayCount() {
        preferences.edit().putInt(KEY_LAUNCH_PER_DAY, 0).apply();
    }
}
