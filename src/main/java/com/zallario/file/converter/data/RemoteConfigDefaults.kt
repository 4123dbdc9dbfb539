/*
 * Defines the default values for remote configuration keys and turns them into a key-to-value map.
 * toMap walks every entry. A default equal to the marker "json" is replaced by the text of the
 * asset named after the key. Any other default passes through unchanged.
 */
package com.zallario.file.converter.data

import android.content.Context

import java.io.IOException

enum class RemoteConfigDefaults(val key: String, val defaultValue: Any) {
    /**
     * ---------------------------------------------------
     * CLOUD CONVERT
     * ---------------------------------------------------
     */
    CLOUD_CONVERT_KEY_V2("cloud_convert_key_v2", "bBb"),
    /**
     * ---------------------------------------------------
     * EXTRA PLANES
     * ---------------------------------------------------
     */
    EXTRA_SUBSCRIPTIONS_PLANES("extra_subscriptions_planes", "")
    ;

    companion object {

        /**
         * Marker default: an entry whose defaultValue equals this string takes its value from an
         * asset file instead.
         */
        private const val JSON = "json"

        private fun loadJSONFromAsset(
            context: Context,
            file: String,
        ): String {
            // Any IOException, such as a missing asset, makes the result an empty string, so toMap
            // never throws for a missing file.
            return try {
                context.assets.open(file)
                    .let { inputStream ->
                        val size: Int = inputStream.available()
                        val buffer = ByteArray(size)
                        inputStream.read(buffer)
                        inputStream.close()
                        String(buffer, Charsets.UTF_8)
                    }
            } catch (ignore : IOException) {
                ""
            }
        }

        fun toMap(context: Context): Map<String, Any> {
            // Keys come from each entry's key. For an entry with key "abc" and default "json", the
            // value is the text of asset "abc.json". Other defaults are put in the map as they
            // are.
            return values().associateBy(
                { it.key },
                { if (it.defaultValue != JSON) it.defaultValue else loadJSONFromAsset(context, "${it.key}.json") }
            )
        }

    }

}
