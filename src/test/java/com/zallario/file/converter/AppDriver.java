package com.zallario.file.converter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localservices.LocalServices;

/**
 * Runs the app as Android starts it: the manifest's launcher intent, the permissions a user grants, and each
 * activity the app starts in turn, with the local replacement services behind it.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Intent> outsideIntents = new ArrayList<>();
    public final List<Activity> started = new ArrayList<>();
    public Activity current;

    public static AppDriver launch(Intent extra) {
        AppDriver driver = new AppDriver();
        driver.grantPermissions();
        Intent launch = driver.app.getPackageManager().getLaunchIntentForPackage(driver.app.getPackageName());
        if (extra != null) {
            launch = extra.setComponent(launch.getComponent());
        }
        driver.startActivity(launch);
        return driver;
    }

    /** Starts the local services once for the JVM and points the app's settings at them. */
    public static LocalServices services() {
        return LocalServicesHolder.SERVICES;
    }

    private static final class LocalServicesHolder {
        static final LocalServices SERVICES = LocalServices.start();

        static {
            SERVICES.pointAppHere();
        }
    }

    public void grantPermissions() {
        services();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Environment.isExternalStorageManager() asks for the first storage volume
        ShadowEnvironment.addExternalDir("emulated");
    }

    private void startActivity(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
            started.add(current);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's background work run for about the given time, following started activities. */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    public boolean runUntil(BooleanSupplier condition, long millis) {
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
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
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

    private <T extends Activity> T open(Class<T> type) {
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
        current.onBackPressed();
        run(300);
        while (current.isFinishing() && started.indexOf(current) > 0) {
            current = started.get(started.indexOf(current) - 1);
        }
    }

    private void followStartedActivities() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                startActivity(next);
            } else {
                outsideIntents.add(next);
            }
        }
    }

    /** The texts the user sees: the current screen, then the dialog on top of it, if any. */
    public String screenText() {
        StringBuilder text = new StringBuilder();
        collect(current.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("[dialog]\n");
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
