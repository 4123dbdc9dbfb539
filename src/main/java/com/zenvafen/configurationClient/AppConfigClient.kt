/*
 * Builds one OkHttp client per instance and uses it for a blocking GET with Basic authentication,
 * returning one configuration document as text.
 */
package com.zenvafen.configurationClient

import java.io.IOException
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Reads one application configuration from a config server:
 * GET {domain}/config/{platform}/{product}/{variation} with HTTP Basic credentials.
 */
class AppConfigClient(
    private val user: String,
    private val password: String,
    private val domain: String,
    debug: Boolean,
) {
    /**
     * The logging interceptor at BASIC level, which logs request lines and response codes, is
     * added only when debug is true.
     */
    private val client: OkHttpClient = OkHttpClient.Builder().apply {
        if (debug) {
            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
        }
    }.build()

    /**
     * Blocking: returns the configuration text.
     * @throws IOException on a network error or a non-2xx answer
     * @throws IllegalArgumentException when the domain is not an http(s) URL
     */
    fun downloadConfiguration(platform: String, product: String, variation: String): String {
        // addPathSegment encodes each value, so an argument containing '/' or spaces stays a
        // single segment instead of adding path levels.
        val url = domain.toHttpUrl().newBuilder()
            .addPathSegment("config")
            .addPathSegment(platform)
            .addPathSegment(product)
            .addPathSegment(variation)
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", Credentials.basic(user, password))
            .build()
        // use closes the response on every exit, including the throws inside the block.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("Config download failed: HTTP ${response.code}")
            }
            // The whole body is read into memory as a string; a null body is treated as a failure.
            return response.body?.string() ?: throw IOException("Config download failed: empty body")
        }
    }
}
