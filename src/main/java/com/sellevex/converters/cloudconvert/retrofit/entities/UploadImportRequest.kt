/*
 * Request body for a task that imports a file by upload, with an optional redirect.
 */
package com.sellevex.converters.cloudconvert.retrofit.entities

data class UploadImportRequest(
    val redirect: String? = null
) : TaskRequest {
    override val operation: String = Operation.IMPORT_UPLOAD.label
}
