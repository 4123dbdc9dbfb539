package com.sellevex.converters.zamzar.api.dto.job.response

import com.google.gson.annotations.SerializedName

/**
 * A source or target file of a Zamzar job.
 */
data class File(
    val id: String? = null,
    val name: String? = null,
    val size: Long? = null,
    val format: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
)
