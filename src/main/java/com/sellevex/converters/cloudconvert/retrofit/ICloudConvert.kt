package com.sellevex.converters.cloudconvert.retrofit

import com.sellevex.converters.cloudconvert.retrofit.entities.FormatResponse
import com.sellevex.converters.cloudconvert.retrofit.entities.JobRequest
import com.sellevex.converters.cloudconvert.retrofit.entities.JobResponse
import com.sellevex.converters.cloudconvert.retrofit.entities.Response
import com.sellevex.converters.cloudconvert.retrofit.entities.TaskResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * <code>ICloudConvert</code> is the interface to convert documents between different formats using the API of CloudConvert.
 */
interface ICloudConvert {

    /**
     * These keys appear inside Retrofit annotations, whose arguments must be compile-time
     * constants, so they stay const val.
     */
    companion object {
        @Deprecated("Use method annotations instead a constant value for the version.")
        const val version = "v2"
        /**
         * formats() sends both filters on every call, since neither parameter is nullable or has a
         * default.
         */
        @Deprecated("Use method annotations instead a constant value for the version.")
        const val QUERY_FIELD_FILTER_INPUT = "filter[input_format]"
        @Deprecated("Use method annotations instead a constant value for the version.")
        const val QUERY_FIELD_FILTER_OUTPUT = "filter[output_format]"
        /**
         * Must equal the {field-id} placeholder in showTask's path; if the two differ, Retrofit
         * rejects the method with an error.
         */
        @Deprecated("Use method annotations instead a constant value for the version.")
        const val PATH_FIELD_ID = "field-id"
        /**
         * showTask sends include=payload unless the caller passes another value.
         */
        @Deprecated("Use method annotations instead a constant value for the version.")
        const val QUERY_FIELD_INCLUDE = "include"
    }

    /**
     * List the available formats.
     *
     * @param input Filter by input format.
     * @param output Filter by output format.
     *
     * @return The response as a list of [FormatResponse] objects.
     */
    @GET("v2/convert/formats")
    suspend fun formats(@Query(QUERY_FIELD_FILTER_INPUT) input: String, @Query(QUERY_FIELD_FILTER_OUTPUT) output: String): Response<List<FormatResponse>>

    /**
     * Create a conversion job.
     *
     * @param request The [JobRequest] object that includes all task specifications for this job.
     *
     * @return The response as a [JobResponse] for retrieving the state and the results of a conversion job.
     */
    @POST("v2/jobs")
    suspend fun createJob(@Body request: JobRequest): Response<JobResponse>

    /**
     * Get the details of a task.
     *
     * @param taskId The task identifier.
     * @param include The kind of extra information to include from the task, "payload" by default.
     *
     * @return The response as a [TaskResponse] for retrieving the state and the results of the conversion task.
     */
    @GET("v2/tasks/{field-id}")
    suspend fun showTask(@Path(PATH_FIELD_ID) taskId: String, @Query(QUERY_FIELD_INCLUDE) include: String = "payload"): Response<TaskResponse>

}
