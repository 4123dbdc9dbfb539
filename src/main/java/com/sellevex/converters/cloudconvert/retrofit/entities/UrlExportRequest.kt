/*
 * Request body for a task that exports by URL, inline by default, leaving multiple files
 * unarchived.
 */
package com.sellevex.converters.cloudconvert.retrofit.entities

data class UrlExportRequest(
    val input: List<String>? = null,
    val inline: Boolean = true,
    val archiveMultipleFiles: Boolean = false
) : TaskRequest {
    override val operation: String = Operation.EXPORT_URL.label
}
