/*
 * Pairs a finished conversion's id with the files it produced.
 */
package com.sellevex.converters.zamzar.entities

internal data class ConversionFinished(
    val id: String,
    val targetFiles: List<ZamzarFile>
)
