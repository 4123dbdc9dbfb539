/*
 * Holds one boolean flag, stored in the given SharedPreferences under a prefixed key, that reads
 * true until something writes it.
 */
package com.zallario.file.converter.data.config.app

import android.content.SharedPreferences

import com.sellevex.delegate.sharedpreferences.cache.SharedPreferencesCacheDelegateBoolean

internal class RemoteConfig(
    prefs : SharedPreferences,
    prefix : String,
) {

    /**
     * With prefix "app", the flag is stored under "app:k_pending_activation".
     */
    var pendingActivation by SharedPreferencesCacheDelegateBoolean(
        prefs = prefs,
        key = "$prefix:k_pending_activation",
        defValue = true,
    )

}
