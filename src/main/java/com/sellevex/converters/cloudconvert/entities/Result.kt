/*
 * Holds nullable file maps, an optional form and a string metadata map.
 */
package com.sellevex.converters.cloudconvert.entities

internal data class Result(val files: List<Map<String, String>>?, val form: Form?, val metadata: Map<String, String>?)
