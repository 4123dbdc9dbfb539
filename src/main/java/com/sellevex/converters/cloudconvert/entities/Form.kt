/*
 * Holds an optional URL with optional string parameters, both nullable.
 */
package com.sellevex.converters.cloudconvert.entities

internal data class Form(val url: String?, val parameters: Map<String, String>?)
