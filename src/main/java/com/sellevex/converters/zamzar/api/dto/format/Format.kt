/*
 * Gson fills these nullable fields from the formats answer. Missing keys stay null, and
 * credit_cost lands in creditCost.
 */
package com.sellevex.converters.zamzar.api.dto.format

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET v1/formats/{format}: the formats this one converts to.
 */
data class Format(
    val name: String? = null,
    val targets: List<Target>? = null,
) {
    data class Target(
        val name: String? = null,
        @SerializedName("credit_cost")
        val creditCost: Int? = null,
    )
}
