/*
 * Builds the Retrofit client for either the live or the sandbox conversion API, with an
 * authentication interceptor and optional full HTTP logging.
 */
package com.sellevex.converters.zamzar.api.retrofit

import com.sellevex.converters.retrofit.interceptors.BasicAuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val API_URL_LIVE = "https://api.zamzar.com/"
const val API_URL_SANDBOX = "https://sandbox.zamzar.com/"

fun createRetrofit(
    getApiKey: () -> String,
    sandbox: Boolean,
    logHttp: Boolean = false
): Retrofit {
    // Both base URLs end in a slash, which Retrofit requires so that relative paths such as
    // v1/jobs resolve beneath them.
    val url = if (sandbox) API_URL_SANDBOX else API_URL_LIVE

    // OkHttp runs application interceptors in the order they are added, so the logger added below
    // sees each request after this interceptor has handled it.
    val builder = OkHttpClient.Builder()
        .addInterceptor(
            BasicAuthInterceptor(getApiKey, "")
        )

    if (logHttp) {
        builder.addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                // Keep the API key out of the logs
                redactHeader("Authorization")
            }
        )
    }

    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(url)
        .client(builder.build())
        .build()
}
