/*
 * Declares the conversion API calls as suspending Retrofit methods whose JSON replies Gson maps to
 * response types. A job starts when createJob uploads a file, and getJob reads its status back.
 * When the job is done, getFile downloads a target using a target file id such as
 * JobResponse.firstTargetId.
 */
package com.sellevex.converters.zamzar.api.retrofit

import com.sellevex.converters.zamzar.api.dto.format.Format
import com.sellevex.converters.zamzar.api.dto.job.response.JobResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface IZamzarService {

    companion object {
        @Deprecated("POR CORREGIR")
        const val version = "v1"

        /**
         * Used as seconds in the Cache-Control header: 400000 s is about 4.6 days.
         */
        @Deprecated("POR CORREGIR")
        const val CACHE_FORMATS = 400_000

        @Deprecated("POR CORREGIR")
        const val PATH_FIELD_FORMAT = "field-format"

        @Deprecated("POR CORREGIR")
        const val PATH_FIELD_JOB = "field-job"

        @Deprecated("POR CORREGIR")
        const val PATH_FIELD_FILE = "field-file"

        @Deprecated("POR CORREGIR")
        const val PATH_FIELD_ID = "field-id"

        @Deprecated("POR CORREGIR")
        const val QUERY_FIELD_FILTER_INPUT = "filter[input_format]"

        @Deprecated("POR CORREGIR")
        const val QUERY_FIELD_FILTER_OUTPUT = "filter[output_format]"

        @Deprecated("POR CORREGIR")
        const val QUERY_FIELD_INCLUDE = "include"

    }

    @Headers("Cache-Control: public, max-age=$CACHE_FORMATS, s-maxage=$CACHE_FORMATS")
    @GET("$version/formats/{$PATH_FIELD_FORMAT}")
    suspend fun getFormats(
        @Path(PATH_FIELD_FORMAT) format: String
    ): Format

    /**
     * The file part takes no name here because a MultipartBody.Part carries its own form-data
     * name.
     */
    @Multipart
    @POST("$version/jobs")
    suspend fun createJob(
        @Part( "source_format") sourceFormat: RequestBody,
        @Part("target_format") targetFormat: RequestBody,
        @Part file: MultipartBody.Part
    ): JobResponse

    @GET("$version/jobs/{$PATH_FIELD_JOB}")
    suspend fun getJob(
        @Path(PATH_FIELD_JOB) job: String
    ): JobResponse

    /**
     * Returns the raw body without Gson parsing. A null fileId makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @GET("$version/files/{$PATH_FIELD_FILE}/content")
    suspend fun getFile(
        @Path(PATH_FIELD_FILE) fileId: String?
    ): ResponseBody


}
