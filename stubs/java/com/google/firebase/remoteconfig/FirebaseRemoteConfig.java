// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): no remote
// service; every value is the default the app sets, and a fetch never succeeds.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
    }

    /** Fetches and activates remote values: there is no service here, so nothing is activated. */
    public boolean fetchAndActivate() {
        return false;
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
