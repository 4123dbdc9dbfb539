/*
 * Holds one conversion job as returned by the API and filled in by Gson from JSON. SerializedName
 * maps the snake_case keys, and every field defaults to null, so keys missing from the JSON stay
 * null.
 */
package com.sellevex.converters.zamzar.api.dto.job.response

import com.sellevex.converters.zamzar.api.model.StatusZamzar
import com.google.gson.annotations.SerializedName

data class JobResponse(
    val id: String? = null,
    val key: String? = null,
    val sandbox: Boolean? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("credit_cost")
    val creditCost: Int? = null,

    @SerializedName("finished_at")
    val finishedAt: String? = null,

    @SerializedName("source_file")
    val sourceFile: File? = null,
    val status: String? = null,

    @SerializedName("target_files")
    val targetFiles: List<File>? = null,

    @SerializedName("target_format")
    val targetFormat: String? = null,
    val failure: Failure? = null,
) {

    val statusFormated get() = StatusZamzar.convert(status)
    /**
     * Null when targetFiles is null or empty (for example [] gives null); otherwise the id of the
     * first target file.
     */
    val firstTargetId get() = if (targetFiles.isNullOrEmpty()) null else targetFiles[0].id
}
