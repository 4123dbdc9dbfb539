package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>Response</code> wraps all these responses in a data object.
 *
 * @param T The type of object to holds the data response.
 * @property data The entity of data returned in the server response.
 */
data class Response<out T> (
    val data: T
)
