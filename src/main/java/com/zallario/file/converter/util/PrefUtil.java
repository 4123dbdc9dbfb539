/*
 * Tracks a daily free-conversion quota, a counter cycling through three successful conversions,
 * and an ads counter. The quota count, its start time and the successful counter persist in Prefs.
 * The app config, the limit copied from it and the ads count are static fields lost with the
 * process. Callers need init, then setAppConfig and setConversionLimit, before checking the quota;
 * until then the limit is 0 and no free conversion is available.
 */
package com.zallario.file.converter.util;

import android.content.Context;
import android.util.Log;

import com.zallario.file.converter.config.AppConfig;

import es.dmoral.prefs.Prefs;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PrefUtil {

    private static final String CONVERSION_COUNT_KEY = "CONVERSION_COUNT";
    private static final String LAST_USE_CONVERSION_KEY = "LAST_USE_CONVERSION";
    private static final String SUCCESSFUL_CONVERSION_COUNT_KEY = "SUCCESSFUL_CONVERSION_COUNT";
    private static final String FIRST_USE_KEY = "FIRST_USE";
    private static AppConfig appConfig;
    private static int conversionLimit;
    private static int adsCount;

    public static void init(Context context) {
        if (!Prefs.with(context).contains(CONVERSION_COUNT_KEY)) {
            Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, 0);
        }
        if (!Prefs.with(context).contains(SUCCESSFUL_CONVERSION_COUNT_KEY)) {
            Prefs.with(context).writeInt(SUCCESSFUL_CONVERSION_COUNT_KEY, 0);
        }

        if (!Prefs.with(context).contains(FIRST_USE_KEY)) {
            Prefs.with(context).writeBoolean(FIRST_USE_KEY, true);
        }

        // adsCount is not persisted, so each init starts it from zero.
        adsCount = 0;
    }

    public static void increaseAdsCount() {
        adsCount++;
    }

    public static int getAdsCount() {
        return adsCount;
    }

    public static boolean isAppConfigReady() {
        return appConfig != null;
    }

    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig appConfig) {
        PrefUtil.appConfig = appConfig;
    }

    public static void setConversionLimit() {
        // Throws NullPointerException if setAppConfig has not supplied a config yet.
        PrefUtil.conversionLimit = getAppConfig().getConvertLimit();
    }

    public static boolean isFreeConversionAvailable(Context context) {
        // Example: with limit 3, counts 0 to 2 allow a conversion and 3 does not.
        return Prefs.with(context).readInt(CONVERSION_COUNT_KEY) < conversionLimit;
    }

    public static void reset(Context context) {
        resetConversionUse(context);
    }

    public static int getConversionUseCount(Context context) {
        return Prefs.with(context).readInt(CONVERSION_COUNT_KEY);
    }

    public static void updateConversionUse(Context context) {
        Prefs prefs = Prefs.with(context);
        // No stored start time means no conversion has been counted yet, so there is nothing to
        // expire.
        if (!prefs.contains(LAST_USE_CONVERSION_KEY)) {
            return;
        }
        long lastUse = prefs.readLong(LAST_USE_CONVERSION_KEY, new DateTime().getMillis());
        DateTimeFormatter dtf = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss");
        DateTime convertedDateTime = new DateTime(lastUse);
        DateTime nowDateTime = new DateTime();
        // The window runs from the first conversion counted after a reset: a start at 10:00 resets
        // the count from 10:00 the next day on. The start time itself stays until the next first
        // conversion overwrites it.
        int days = Days.daysBetween(convertedDateTime, nowDateTime).getDays();
        int hours = Hours.hoursBetween(convertedDateTime, nowDateTime).getHours();
        // Reset conversion count
        if (hours >= 24) {
            resetConversionUse(context);
        }
    }

    public static void setLastUseConversion(Context context) {
        DateTime dateTime = new DateTime();
        DateTimeFormatter dtf = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss");
        long millis = dateTime.getMillis();
        Prefs.with(context).writeLong(LAST_USE_CONVERSION_KEY, millis);
    }

    public static void resetConversionUse(Context context) {
        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, 0);
        Log.d("PrefUtil", "Reset conversion use");
    }

    public static void addConversionUseCount(Context context) {
        int count = getConversionUseCount(context);
        count++;
        // The count is capped at the limit, so at limit 3 a fourth conversion still stores 3.
        count = count > conversionLimit ? conversionLimit : count;
        if (count == 1) {// update the first conversion use.
            // The start time is written only when the count becomes 1, so with a limit of 0 it is
            // never written.
            setLastUseConversion(context);
        }
        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, count);
        Log.d("PrefUtil", "conversion use count: " + count);
    }

    public static int getSuccessfulConversionCount(Context context) {
        return Prefs.with(context).readInt(SUCCESSFUL_CONVERSION_COUNT_KEY);
    }

    public static void addSuccessfulConversionCount(Context context) {
        int count = getSuccessfulConversionCount(context);
        count++;
        // Cycles 0, 1, 2, 0, so the stored value never reaches 3.
        count = count % 3;
        Prefs.with(context).writeInt(SUCCESSFUL_CONVERSION_COUNT_KEY, count);
    }

    public static int getConversionLimit() {
        return conversionLimit;
    }
}
