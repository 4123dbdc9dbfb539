package com.sellevex.converters.core.v2

import java.io.File

/**
 * A file paired with its format as a plain string.
 */
data class ResourceSimple(
    val file: File,
    val format: String,
)
