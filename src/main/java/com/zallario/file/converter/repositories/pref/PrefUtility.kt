/*
 * Keeps two values stored through Prefs, a panels-shown count and a rating value, in memory. Each
 * is read from storage on its first get and written through to storage on every set.
 */
package com.zallario.file.converter.repositories.pref

import android.content.Context

import es.dmoral.prefs.Prefs

class PrefUtilityKt(context: Context) {
    private val prefs: Prefs = Prefs.with(context)

    private var _panelsShowed: Int? = null
    var panelsShowed: Int
        get() {
            if (_panelsShowed == null) {
                _panelsShowed = prefs.readInt(PANELS_SHOWED_KEY, 0)
            }
            // After the read above, the field is non-null, so the fallback 0 only satisfies the
            // nullable type.
            return _panelsShowed ?: 0
        }
        set(value) {
            _panelsShowed = value
            prefs.writeInt(PANELS_SHOWED_KEY, value)
        }

    // -1 marks a value that has not been read from the preferences yet
    private var _appRated: Float = -1f
    var appRated: Float
        get() {
            // A stored or default value of -1 keeps the sentinel, so every later get reads storage
            // again.
            if (_appRated == -1f) {
                _appRated = prefs.readFloat(APP_RATED, -1f)
            }
            return _appRated
        }
        set(value) {
            _appRated = value
            prefs.writeFloat(APP_RATED, value)
        }

    companion object {
        const val PANELS_SHOWED_KEY = "PANELS_SHOWED"
        const val APP_RATED = "APP_RATED"
    }
}
