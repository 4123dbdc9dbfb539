// Stand-in for the maker's helper library (com.zenvafen.helper): AppRating, the state of the "rate this app"
// prompt. It counts the app's launches from its first day, tells when a prompt is due and remembers, in
// SharedPreferences, when the user turned the prompts off.
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class AppRating {

    private static final String PREFS_NAME = "app_rating";
    private static final String K_DISABLED = "disabled";
    private static final String K_LAUNCHES = "launches";
    private static final String K_FIRST_LAUNCH = "first_launch";

    private static AppRating instance;

    private final SharedPreferences prefs;
    private final int launchesUntilPrompt;
    private final int daysUntilPrompt;

    private AppRating(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.launchesUntilPrompt = launchesUntilPrompt;
        this.daysUntilPrompt = daysUntilPrompt;
    }

    /**
     * Called once per process start; counts it as a launch.
     */
    public static synchronized void init(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        instance = new AppRating(context, launchesUntilPrompt, daysUntilPrompt);
        instance.countLaunch();
    }

    public static synchronized AppRating getInstance() {
        return instance;
    }

    private void countLaunch() {
        SharedPreferences.Editor editor = prefs.edit().putInt(K_LAUNCHES, getLaunchCount() + 1);
        if (!prefs.contains(K_FIRST_LAUNCH)) {
            editor.putLong(K_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    public int getLaunchCount() {
        return prefs.getInt(K_LAUNCHES, 0);
    }

    /**
     * True once enough launches and days have passed, unless the prompts were turned off.
     */
    public boolean shouldShowRateDialog() {
        long firstLaunch = prefs.getLong(K_FIRST_LAUNCH, System.currentTimeMillis());
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstLaunch);
        return !isRateMyAppDisabled() && getLaunchCount() >= launchesUntilPrompt && days >= daysUntilPrompt;
    }

    public boolean isRateMyAppDisabled() {
        return prefs.getBoolean(K_DISABLED, false);
    }

    public void disableShowAppRate() {
        prefs.edit().putBoolean(K_DISABLED, true).apply();
    }
}
