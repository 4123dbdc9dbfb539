package com.sellevex.converters.core.v2

import com.sellevex.converters.core.Format
import java.io.File

/**
 * Pairs a file with its Format. ConverterV2 reduces it to ResourceSimple.
 */
data class Resource(
    val file: File,
    val format: Format
)
