// Stand-in for the maker's helper library (com.zenvafen.helper.Helper): store pages, installed-app checks,
// handing a PDF to a sister app, web/policy/contact intents, version code and network check.
package com.zenvafen.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class Helper {

    /** The maker's pages; placeholders until the real addresses are known. */
    public static String WEBSITE_URL = "https://www.example.com";
    public static String PRIVACY_POLICY_URL = "https://www.example.com/privacy";
    public static String CONTACT_EMAIL = "contact@example.com";

    /** Extra that carries the chosen tool (compress, split, merge, watermark) to the PDF manager. */
    public static final String EXTRA_OPTION_SELECTED = "OPTION_SELECTED";

    private Helper() {
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void showPlayStoreForApp(Context context, String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            if (!(context instanceof Activity)) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openSafely(context, web);
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchAppOrPlayStore(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            showPlayStoreForApp(activity, packageName);
        }
    }

    public static void sharePDFToApp(Activity activity, File pdfFile, String packageName, String activityName) {
        activity.startActivity(createPdfIntent(activity, pdfFile, packageName, activityName));
    }

    public static void sharePDFToAppWithOptionSelected(Activity activity, File pdfFile, String packageName,
                                                       String activityName, int option) {
        Intent intent = createPdfIntent(activity, pdfFile, packageName, activityName);
        intent.putExtra(EXTRA_OPTION_SELECTED, option);
        activity.startActivity(intent);
    }

    private static Intent createPdfIntent(Context context, File pdfFile, String packageName, String activityName) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Lets every app that can take the intent read the uri. */
    public static void grantPermissionForIntent(Context context, Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resolved = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resolved) {
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static void launchZallaRioWebsite(Activity activity) {
        openSafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE_URL)));
    }

    public static void launchZallaRioPrivacyPolicy(Activity activity) {
        openSafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    public static void launchContactUsZallario(Activity activity, String appName) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CONTACT_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        openSafely(activity, intent);
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void openSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing on the device handles it
        }
    }
}
