/*
 * Opens the private SharedPreferences file app_settings and gives it, with the remote_config
 * prefix, to the RemoteConfig that other classes of this module reach as remoteConfig.
 */
package com.zallario.file.converter.data

import android.content.Context
import com.zallario.file.converter.data.config.app.RemoteConfig

/**
 * The app's own settings store.
 */
class AppSettings(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    internal val remoteConfig = RemoteConfig(prefs, REMOTE_CONFIG_PREFIX)

    private companion object {
        const val PREFS_NAME = "app_settings"
        const val REMOTE_CONFIG_PREFIX = "remote_config"
    }
}
