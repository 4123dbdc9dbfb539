// Stand-in for the maker's delegate library (com.sellevex.delegate): a Boolean property kept in
// SharedPreferences, read once and then cached in memory; writes go through to the preferences.
package com.sellevex.delegate.sharedpreferences.cache

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferencesCacheDelegateBoolean(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defValue: Boolean,
) : ReadWriteProperty<Any?, Boolean> {

    private var cached: Boolean? = null

    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        cached ?: prefs.getBoolean(key, defValue).also { cached = it }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cached = value
        prefs.edit().putBoolean(key, value).apply()
    }
}
