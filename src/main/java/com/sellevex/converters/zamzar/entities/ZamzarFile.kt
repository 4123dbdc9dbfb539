/*
 * Describes one remote file by numeric id, name and size.
 */
package com.sellevex.converters.zamzar.entities

internal data class ZamzarFile(
    val id: Long,
    val name: String,
    val size: Long
)
