package com.sellevex.converters.cloudconvert.retrofit.entities

import com.google.gson.annotations.SerializedName

/**
 * <code>FormatResponse</code> holds information about the format of a file that can be converted by the given [operation] using the given conversion [engine].
 *
 * @property operation indicates the operation that converts this format.
 * @property inputFormat indicates the format of the input file.
 * @property outputFormat indicates the format of the output file.
 * @property engine indicates the conversion engine used for this conversion.
 */
data class FormatResponse(val operation:String, @SerializedName("input_format") val inputFormat:String, @SerializedName("output_format") val outputFormat:String, val engine:String)
