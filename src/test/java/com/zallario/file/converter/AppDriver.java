/*
 * Drives the app under Robolectric. It keeps a list of every activity started, the current one,
 * and the intents sent to other apps. runUntil advances the main looper in 50 ms steps with short
 * real sleeps, and after each step followStartedActivities starts this app's queued activities and
 * moves current off finished ones. tap, type, back and screenText look at the dialog on top first,
 * then the activity. Static helpers set the shadow storage, clear FileProvider's root cache and
 * set the all-files-access app op; launch must run after those that a test needs before startup.
 */
package com.zallario.file.converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localservices.LocalServices;

/**
 * Runs the app as Android starts it: the manifest's launcher intent, the permissions a user grants, and each
 * activity the app starts in turn, with the local replacement services behind it. The user's taps go through
 * the views on the screen.
 */
public final class AppDriver {
    /**
     * One Application object per test, supplied by Robolectric.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Intents without a component, or for another package, are stored here instead of being
     * started.
     */
    public final List<Intent> outsideIntents = new ArrayList<>();
    /**
     * Every activity started, in order; finished ones stay in the list, so lookups skip them by
     * isFinishing.
     */
    public final List<Activity> started = new ArrayList<>();
    public Activity current;

    /** Starts the app from its launcher intent; extra, if given, is the intent Android hands the launcher (a share). */
    public static AppDriver launch(Intent extra) {
        // Cleared before the app starts, so FileProvider builds its roots from this test's storage
        // folder.
        forgetFileProviderRoots();
        AppDriver driver = new AppDriver();
        driver.grantPermissions();
        Intent launch = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        if (extra != null) {
            // Moves the launcher's component onto the given intent, so the launcher activity
            // receives that intent's action and data.
            launch = extra.setComponent(launch.getComponent());
        }
        driver.startActivity(launch);
        return driver;
    }

    /** Starts the app with the policy already accepted and waits for home, with the first-run panel closed. */
    public static AppDriver launchToHome() {
        AppDriver driver = new AppDriver();
        // commit writes synchronously, so the flag is stored before the app reads it. This first
        // driver is only used to reach the Application, which launch shares.
        driver.app.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit();
        driver = launch(null);
        driver.waitFor(com.zallario.file.converter.home.android.HomeActivity.class);
        // Gives any first-run panel 300 ms to appear, then presses back at most five times until
        // HomeActivity is current; if it never is, the driver is returned anyway.
        driver.run(300);
        for (int i = 0; i < 5 && !(driver.current instanceof com.zallario.file.converter.home.android.HomeActivity); i++) {
            driver.back();
        }
        return driver;
    }

    /** Starts the local services once for the JVM and points the app's settings at them. */
    public static LocalServices services() {
        return LocalServicesHolder.SERVICES;
    }

    /**
     * Class initialisation creates SERVICES on the first call to services(), once per JVM.
     */
    private static final class LocalServicesHolder {
        static final LocalServices SERVICES = LocalServices.start().pointAppHere();
    }

    public void grantPermissions() {
        // Makes sure the services are running and the settings point at them before the app
        // starts.
        services();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() asks for the first storage volume
        ShadowEnvironment.addExternalDir("emulated");
    }

    /** The app's folder, as FileUtil names it. */
    public File appFolder() {
        // Documents/<application_name> under external storage.
        return new File(Environment.getExternalStorageDirectory(), "Documents/" + app.getString(R.string.application_name));
    }

    public static File write(File file, byte[] content) {
        // Any IOException becomes an AssertionError, so a failed write fails the test.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private void startActivity(Intent intent) {
        try {
            // The class comes from the intent's component; setup drives the activity through
            // create, start and resume.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            started.add(current);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's background work run for about the given time, following started activities. */
    public void run(long millis) {
        // The condition is never true, so this runs for the whole time.
        runUntil(() -> false, millis);
    }

    public boolean runUntil(BooleanSupplier condition, long millis) {
        // The deadline is in wall-clock time. Each step moves the looper clock 50 ms and sleeps at
        // least 10 ms of real time, so a 1000 ms wait runs at most 100 steps, which is up to 5 s
        // of looper time.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStartedActivities();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the loop goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        // A final check, so a condition met during the last step still counts.
        return condition.getAsBoolean();
    }

    /** Waits until an activity of the type has started and is still open; it may be under another one. */
    public <T extends Activity> T waitFor(Class<T> type) {
        if (!runUntil(() -> open(type) != null, 20000)) {
            throw new AssertionError("Expected " + type.getSimpleName() + " but the screen is "
                    + current.getClass().getSimpleName() + ":\n" + screenText());
        }
        return open(type);
    }

    /** Waits until the screen (or the dialog on it) shows the text. */
    public void waitForText(String text, long millis) {
        if (!runUntil(() -> screenText().contains(text), millis)) {
            throw new AssertionError("Expected \"" + text + "\" on " + current.getClass().getSimpleName() + ":\n" + screenText());
        }
    }

    private <T extends Activity> T open(Class<T> type) {
        // Searches newest first, so the latest open instance of the type is returned.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i);
            if (type.isInstance(activity) && !activity.isFinishing()) {
                return type.cast(activity);
            }
        }
        return null;
    }

    /** The user presses back: the top screen handles it, and the next open one below shows. */
    public void back() {
        // A showing dialog takes back before the activity does.
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            current.onBackPressed();
        }
        run(300);
    }

    private void followStartedActivities() {
        Intent next;
        // Drains every queued start, including starts queued by activities launched within this
        // loop.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An intent with no component is treated as going to another app.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                startActivity(next);
            } else {
                outsideIntents.add(next);
            }
        }
        // Only runs while current is finishing: it walks from the newest activity down to the
        // first one still open. If all are finishing, current stays as it was.
        for (int i = started.size() - 1; i >= 0 && current.isFinishing(); i--) {
            if (!started.get(i).isFinishing()) {
                current = started.get(i);
            }
        }
    }

    /** The dialog showing on top of the screen, if any. */
    public Dialog dialog() {
        // Fragment dialogs are checked first, because the latest plain dialog may be an older one.
        if (current instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    return ((DialogFragment) fragment).getDialog();
                }
            }
        }
        // Falls back to the latest plain dialog, but only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View top() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** Taps the view showing the text (the dialog on top first), through its clickable parent as a finger would. */
    public void tap(String text) {
        // Searches only the top window: the dialog if one is showing, otherwise the activity.
        View view = find(top(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on " + current.getClass().getSimpleName() + ":\n" + screenText());
        }
        // Climbs to the nearest clickable ancestor; if there is none, the topmost parent view gets
        // the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(300);
    }

    /** Taps the view with the id, on the dialog on top first. */
    public void tap(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            // Falls back to the activity when the dialog has no view with this id.
            view = current.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("No view " + app.getResources().getResourceEntryName(id) + ":\n" + screenText());
        }
        view.performClick();
        run(300);
    }

    /** Types into the text field on top (the dialog's, if one shows). */
    public void type(String text) {
        EditText field = findField(top());
        if (field == null) {
            throw new AssertionError("No text field:\n" + screenText());
        }
        // Sets the text directly, without key events or focus.
        field.setText(text);
    }

    private static EditText findField(View view) {
        // Returns the first shown EditText in depth-first order.
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        // A hidden view hides its whole subtree; only a TextView whose whole text equals the
        // argument matches.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the user sees: the current screen, then the dialog on top of it, if any. */
    public String screenText() {
        StringBuilder text = new StringBuilder();
        collect(current.getWindow().getDecorView(), text);
        Dialog dialog = dialog();
        if (dialog != null) {
            text.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Both GONE and INVISIBLE views, and their children, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text goes on its own line, so tests can match several lines, such as
            // "DOC\nDOCX".
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Android hands the result the finished screen set back to the screen that opened it (now on top). */
    public void returnResult(Activity finished) {
        // Uses the finished activity's own intent as the request, together with the result code
        // and data it set.
        shadowOf(current).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        run(300);
    }

    /** The device's external storage: mounted, with the given free bytes (4 KB blocks). */
    public static void freeStorage(long bytes) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Converts bytes to 4 KB blocks, capped at Integer.MAX_VALUE: 1 MB is 256 blocks and 1L <<
        // 32 is 1048576 blocks. Total, free and available blocks are all set to the same number.
        int blocks = (int) Math.min(Integer.MAX_VALUE, bytes / 4096);
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);
    }

    /** FileProvider keeps its roots in a static cache that outlives a test; each test's storage is a new folder. */
    public static void forgetFileProviderRoots() {
        try {
            // Reads the private static field sCache by reflection; if the field is absent, the
            // test fails with an AssertionError.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's switch for the app's all-files access, in the system's settings. */
    public void allFilesAccess(boolean allowed) {
        // MODE_ERRORED stands for denied access, and MODE_ALLOWED for granted.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    /** The user comes back from a system screen that the app opened for a result (settings set none). */
    public void returnFrom(Intent outside) {
        // Always delivers RESULT_CANCELED with no data, whatever the system screen was.
        shadowOf(current).receiveResult(outside, Activity.RESULT_CANCELED, null);
        run(300);
    }
}
