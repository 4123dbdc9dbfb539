package com.sellevex.converters.zamzar.api.dto.job.response

/**
 * Why a Zamzar job failed.
 */
data class Failure(
    val code: Int? = null,
    val message: String? = null,
)
