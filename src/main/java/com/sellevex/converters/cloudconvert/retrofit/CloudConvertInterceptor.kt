/*
 * Sets one Authorization header on each outgoing request in the OkHttp chain; header() replaces
 * any Authorization value already set rather than adding a second one.
 */
package com.sellevex.converters.cloudconvert.retrofit

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every CloudConvert API call with the API key as a bearer token.
 */
class CloudConvertInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $apiKey")
            .build()
        return chain.proceed(request)
    }
}
