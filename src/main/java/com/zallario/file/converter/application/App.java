/*
 * Serves as the Android Application. onCreate sets up process-wide logging, RxJava error handling,
 * databases, the Dagger ApplicationComponent, time zones, preferences, analytics and rating
 * helpers in a fixed order. A static singleton exposes the instance, and the component it builds
 * backs both the bottom-sheet and premium dependency interfaces. Logs at INFO and above, and
 * undeliverable Rx errors that are neither ignored nor rethrown, reach Crashlytics through a
 * custom Timber tree.
 */
package com.zallario.file.converter.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kennyc.bottomsheet.di.AppWithBottomSheet;
import com.kennyc.bottomsheet.di.BottomSheetSubcomponent;
import com.zallario.file.converter.AnalyticsTrackers;
import com.zallario.file.converter.application.di.ApplicationComponent;
import com.zallario.file.converter.application.di.ApplicationModuleKt;
import com.zallario.file.converter.application.di.DaggerApplicationComponent;
import com.zallario.file.converter.data.ConvertedFileDatabaseManager;
import com.zallario.file.converter.data.FolderDatabaseManager;
import com.zallario.file.converter.data.JoinConvertedFileToFolderDatabaseManager;
import com.zallario.file.converter.randombutton.RandomMoreAppManager;
import com.zallario.file.converter.randombutton.RandomMoreAppManagerImpl;
import com.zallario.file.converter.util.Foreground;
import com.zallario.file.converter.util.PrefUtil;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.zenvafen.analytics.events.AnalyticsSender;
import com.zenvafen.analytics.gms.SenderGms;
import com.zenvafen.helper.AppRating;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class App extends MultiDexApplication implements PremiumZallarioDI.Provider, AppWithBottomSheet {

    /**
     * Set at the start of onCreate, so getInstance returns null until the application has been
     * created.
     */
    private static App singleton;
    private RandomMoreAppManager randomMoreAppManager;

    private ApplicationComponent applicationComponent;

    public static App getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so code reached from the following init calls can
        // already use getInstance.
        singleton = this;
        configureTimber();
        configureRxJava();
        // The three database managers are initialised before the Dagger component is built, so
        // bindings that touch them find them ready.
        ConvertedFileDatabaseManager.init(this);
        FolderDatabaseManager.init(this);
        JoinConvertedFileToFolderDatabaseManager.init(this);

        // The component is stored in a field that the DI accessors below read. Calling them before
        // this line runs would hit a null component.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModuleKt(new ApplicationModuleKt(this))
                .build();

        JodaTimeAndroid.init(this);
        Foreground.init(this);
        PrefUtil.init(this);
        AnalyticsTrackers.initialize(this);
        // Requests the APP tracker right after initialize, so it exists before trackScreenView or
        // getGoogleAnalyticsTracker is used.
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        AppRating.init(this, 2, 2);
        AnalyticsSender.plant(new SenderGms(this));

        initRandomMoreAppManager();
    }

    private void configureTimber() {
        Timber.plant(new CrashlyticsReportingTree());
    }

    private void configureRxJava() {
        // Installs a global handler for errors RxJava cannot deliver to a subscriber, for example
        // after disposal. Without it, RxJava's default behaviour for such errors applies.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // Unwraps the exception so the checks below classify the real failure rather than
                // the wrapper.
                e = e.getCause();
            }

            // I/O and interruption errors are ignored
            if (e instanceof IOException) {
                return;
            }

            if (e instanceof InterruptedException) {
                return;
            }
            // These are passed on to the thread's uncaught exception handler
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // Programming errors are handed to the thread's uncaught-exception handler, so
                // they surface as crashes instead of being swallowed.
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), e);
                return;
            }
            // Any other type only produces a warning. Through CrashlyticsReportingTree, that
            // warning is recorded as a non-fatal.
            Timber.w(e, "Undeliverable exception received, not sure what to do");
        });
    }

    /**
     * A tree which reports log messages and exceptions to Crashlytics.
     */

    private static class CrashlyticsReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only VERBOSE and DEBUG are filtered out. INFO, WARN, ERROR and ASSERT messages are
            // all sent to Crashlytics.
            if (priority == android.util.Log.VERBOSE || priority == android.util.Log.DEBUG) {
                // don't report Log.VERBOSE or Log.DEBUG
                return;
            }

            // Plain log messages with no throwable are wrapped in a new Exception, so each one
            // still shows up as a recorded exception carrying the message text.
            if (t == null) {
                t = new Exception(message);
            }

            // The message is logged first and then the exception is recorded, so the log line
            // accompanies the recorded exception.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.log(message);
            crashlytics.recordException(t);

        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, because MultiDex needs the base context in place
        // before it loads the secondary dex files.
        MultiDex.install(this);
    }

    public void trackScreenView(String screenName) {
        // Uses the shared APP tracker. Setting the screen name on it also affects later hits sent
        // through the same tracker.
        Tracker t = getGoogleAnalyticsTracker();

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }



    /**
     * Synchronized on the App instance, so concurrent callers enter this lookup one at a time.
     */
    synchronized public Tracker getGoogleAnalyticsTracker() {
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    private void initRandomMoreAppManager() {
        this.randomMoreAppManager = new RandomMoreAppManagerImpl(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public BottomSheetSubcomponent getBottomSheetSubcomponent() {
        // Returning the ApplicationComponent here compiles only because it is a
        // BottomSheetSubcomponent, so one graph serves both roles.
        return getApplicationComponent();
    }

    @Override
    public PremiumZallarioDI getPremiumZallarioDI() {
        // Depends on applicationComponent, so it is valid only after onCreate has built it.
        return applicationComponent.getPremiumZallarioDI();
    }
}
