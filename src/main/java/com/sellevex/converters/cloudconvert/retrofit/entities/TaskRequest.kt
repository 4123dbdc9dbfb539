package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>TaskRequest</code> is the object to send within each task of a job request.
 *
 * @property operation The operation included in the task that it will be executed.
 */
interface TaskRequest{
    /**
     * Each implementation fixes this value, e.g. ConvertFilesTaskRequest always sets "convert".
     */
    val operation:String
}
