/*
 * Decides when to show a rating dialog from a launch counter and a first-launch time kept in the
 * apprater SharedPreferences file. A caller builds it with an Activity, which fills the static
 * text and package fields, then calls app_launched on each launch. That call counts the launch,
 * may open the dialog, and commits. The dialog's callbacks either stop all further prompts or
 * restart the launch counter, using the same editor.
 */
package com.zallario.file.converter.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.zallario.file.converter.R;

public class RateMyApp {
    private final static int DAYS_UNTIL_PROMPT = 2;//Min number of days
    private final static int LAUNCHES_UNTIL_PROMPT = 2;//Min number of launches

    private static String APP_TITLE;
    private static String APP_PACKAGENAME;
    private static String VOTE;
    private static String QTP;
    private static String PRES;

    /**
     * false selects the either-threshold rule in app_launched; true requires both thresholds.
     */
    private static final boolean DAYS_AND_LAUNCHES = false;

    private Activity callerActivity;

    /**
     * Leaves callerActivity null; app_launched and showRateDialog need the Activity constructor.
     */
    public RateMyApp() {

    }

    public RateMyApp(Activity context) {
        callerActivity = context;
        // These static fields are shared by every instance, so the latest Activity constructor's
        // values win.
        APP_TITLE = getApplicationName();
        APP_PACKAGENAME = getPackageName();
        VOTE = getVoteString();
        QTP = getQtpString();
        PRES = getPresString();
    }

    public void app_launched() {
        SharedPreferences prefs = callerActivity.getSharedPreferences("apprater", 0);

        // Once a callback has set dontshowagain, later launches return here without being counted.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;

        editor.putLong("launch_count", launch_count);


        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 marks a first launch with no stored date; the date is recorded once and kept.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }



        if (!DAYS_AND_LAUNCHES){
            // Prompt after enough launches or enough days
            if ((launch_count >= LAUNCHES_UNTIL_PROMPT) || (System.currentTimeMillis() >= date_firstLaunch + (long) DAYS_UNTIL_PROMPT * 60 * 60 * 24 * 1000)) {
                showRateDialog(editor);
            }
        }else {

            // Wait at least n days before opening
            if (launch_count >= LAUNCHES_UNTIL_PROMPT)
                if (System.currentTimeMillis() >= date_firstLaunch + (long) DAYS_UNTIL_PROMPT * 60 * 60 * 24 * 1000) {
                    showRateDialog(editor);
                }
        }

        // Saves the launch count and first date. showRateDialog has only built and shown the
        // dialog by now, so the callbacks commit their own changes later.
        editor.commit();
    }

    public void showRateDialog(final SharedPreferences.Editor editor) {
        // An empty package name means the lookup in getPackageName failed, and no dialog is shown.
        if (APP_PACKAGENAME.equals("")) return;
        Spanned message = Html.fromHtml(QTP + " " + APP_TITLE + "? " + PRES);
        DialogUtils.INSTANCE.createRateMyApp(callerActivity, message,
                () -> {
                    // Needs an app that handles market: URIs; without one the flag is still saved.
                    try {
                        callerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGENAME)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    return null;
                }, () -> {
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    return null;
                }, () -> {
                    if (editor != null) {
                        // Resetting launch_count restarts only the launch threshold. The day
                        // threshold still counts from the first launch, so after two days the
                        // dialog returns on each launch.
                        editor.putLong("launch_count", 0);
                        editor.commit();
                    }
                    return null;
                }).show();
    }

    private String getPackageName() {
        String packageName = "";
        try {
            PackageManager manager = callerActivity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(callerActivity.getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return packageName;
    }

    private String getApplicationName(){


        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        String result;

        try {
            packageManager = callerActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(callerActivity.getPackageName(), 0);
            applicationInfo = packageInfo.applicationInfo;
            // An app without a label resource, or any failure in the lookup, yields an empty
            // title.
            result = callerActivity.getResources().getString(applicationInfo.labelRes);
        } catch (Exception e) {
            result = "";
            e.printStackTrace();
        }
        return result;
    }



    private String getVoteString() {
        String str;
        try
        {
            // Each text getter falls back to an empty string if the resource cannot be read.
            str = callerActivity.getResources().getString(R.string.rate);
        }
        catch (Exception e)
        {
            str = "";
            e.printStackTrace();
        }

        return str;
    }

    private String getQtpString() {
        String str;
        try
        {
            str = callerActivity.getResources().getString(R.string.qtp);
        }
        catch (Exception e)
        {
            str = "";
            e.printStackTrace();
        }

        return str;
    }

    private String getPresString() {
        String str;
        try
        {
            str = callerActivity.getResources().getString(R.string.pres);
        }
        catch (Exception e)
        {
            str = "";
            e.printStackTrace();
        }

        return str;
    }
}
