/*
 * Runs each download on one daemon thread, parses the JSON into AppConfig with Gson, and hops back
 * to the main looper to store and report the result. The single instance from getInstance owns
 * that thread, so every caller's downloads queue behind one another in call order. Any exception
 * ends up as a null config, which leads to onFailure. PrefUtil is written only on success, and
 * before the callback fires.
 */
package com.zallario.file.converter.config;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zallario.file.converter.application.App;
import com.zallario.file.converter.util.PrefUtil;
import com.zenvafen.configurationClient.AppConfigHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Downloads the application configuration off the main thread, keeps it in PrefUtil (config and
 * free-conversion limit) and answers on the main thread.
 * The config server is read from the system properties converter.appconfig.url (no default: the
 * download fails without it), converter.appconfig.user (default: the application id) and
 * converter.appconfig.password (default: empty).
 */
public class AppConfigService {

    public static final String URL_PROPERTY = "converter.appconfig.url";
    public static final String USER_PROPERTY = "converter.appconfig.user";
    public static final String PASSWORD_PROPERTY = "converter.appconfig.password";
    private static final String PLATFORM = "android";
    private static final String VARIATION = "default";

    private static AppConfigService instance;

    /**
     * A daemon thread does not hold the process open, and a single thread means two quick calls
     * never download at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "app-config");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public interface AppConfigInterface {
        void onSuccess();

        void onFailure();
    }

    /**
     * Synchronized so that first callers on different threads still share one instance and one
     * executor.
     */
    public static synchronized AppConfigService getInstance() {
        if (instance == null) {
            instance = new AppConfigService();
        }
        return instance;
    }

    public void downloadAppConfig(AppConfigInterface appConfigInterface) {
        executor.execute(() -> {
            AppConfig appConfig = null;
            try {
                // A new helper is built for each download, so system properties set after an
                // earlier call are picked up.
                String json = createHelper().downloadApplicationConfiguration();
                appConfig = gson.fromJson(json, AppConfig.class);
            } catch (Exception e) {
                Timber.w(e, "App config download failed");
            }
            // The lambda below needs an effectively final local, and appConfig is reassigned
            // above.
            AppConfig downloaded = appConfig;
            mainHandler.post(() -> {
                // A parsed config without keys counts as a failure. JSON {} yields an AppConfig
                // whose getKeys() is null, so nothing is stored and onFailure runs.
                if (downloaded != null && downloaded.getKeys() != null) {
                    PrefUtil.setAppConfig(downloaded);
                    PrefUtil.setConversionLimit();
                    appConfigInterface.onSuccess();
                } else {
                    appConfigInterface.onFailure();
                }
            });
        });
    }

    private AppConfigHelper createHelper() {
        String product = App.getInstance().getPackageName();
        return new AppConfigHelper(new AppConfigHelper.Parameters[]{
                new AppConfigHelper.Parameters(
                        System.getProperty(URL_PROPERTY, ""),
                        System.getProperty(USER_PROPERTY, product),
                        System.getProperty(PASSWORD_PROPERTY, ""),
                        PLATFORM,
                        product,
                        VARIATION)
        }, false);
    }
}
