package com.sellevex.converters.cloudconvert.retrofit.entities

import com.google.gson.annotations.SerializedName

/**
 * <code>ConvertFilesTaskRequest</code> is the task that will convert files or documents between different formats using the CloudConvert API.
 *
 * @property input The urls of the files that will be converted.
 * @property inputFormat Optionally specify the format of the input file.
 * @property outputFormat Specify the output format.
 * @property engine Optionally specify a conversion engine.
 * @property engineVersion Specify the conversion engine version.
 * @property filename Specify the name of the output file. Should end with the output format you selected (e.g <code>ipsum.pdf</code>).
 *
 * @see TaskRequest
 */
data class ConvertFilesTaskRequest(
    val input: List<String>,
    @SerializedName("input_format")
    val inputFormat: String? = null,
    @SerializedName("output_format")
    val outputFormat: String,
    val engine: String?=null,
    @SerializedName("engine_version")
    val engineVersion:String?=null,
    val filename:String?=null
): TaskRequest {
    /**
     * This is declared in the body rather than the constructor, so every instance carries
     * "convert" and callers cannot override it. As a backing field, Gson writes it into the task
     * JSON.
     */
    override val operation = Operation.CONVERT.label
}
