package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * The Form of the upload action.
 *
 * @property url URL to send the multipart/form-data request.
 * @property parameters Fields that must be included in the multipart/form-data request.
 */
data class Form(
    val url:String?=null,
    val parameters: Map<String, String>?=null
)
