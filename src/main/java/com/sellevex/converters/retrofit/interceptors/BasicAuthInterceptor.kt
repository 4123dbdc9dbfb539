/*
 * Sets a Basic Authorization header on every request. getUser runs per request, so a changed user
 * name applies on the next call without a new client.
 */
package com.sellevex.converters.retrofit.interceptors

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Basic authentication whose user name is read on every request.
 */
class BasicAuthInterceptor(private val getUser: () -> String, private val password: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", Credentials.basic(getUser(), password))
            .build()
        return chain.proceed(request)
    }
}
