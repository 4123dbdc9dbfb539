/*
 * Puts a Basic Authorization header built from the fixed user and password on every request.
 * Unlike BasicAuthInterceptor, both values are captured once at construction.
 */
package com.sellevex.converters.zamzar.api.retrofit

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP Basic authentication for Zamzar: the API key is the user name, the password is empty.
 */
class ZamzarAuthInterceptor(private val user: String, private val password: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", Credentials.basic(user, password))
            .build()
        return chain.proceed(request)
    }
}
