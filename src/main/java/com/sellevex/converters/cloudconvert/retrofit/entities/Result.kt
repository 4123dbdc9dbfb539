package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * The Result of the Task.
 *
 * @property files The files of the documents to download.
 * @property form The <code>Form</code> object of the export form for upload the result file.
 */
data class Result(
    val files: List<Map<String,String>>?=null,
    val form: Form?=null
)
