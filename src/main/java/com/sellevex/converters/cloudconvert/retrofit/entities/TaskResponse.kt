package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>TaskResponse</code> holds information about a single task in a processing job.
 *
 * @property id Unique identifier (UUID) of the task.
 * @property name The name of the task, assigned in client when the task was created.
 * @property status The current status of a task.
 * @property operation The operation to be performed (see <code>Operation</code> object).
 * @property result The result object of the task.
 * @property code The error code.
 * @property message The error message.
 *
 * @see Operation
 * @see Result
 */
data class TaskResponse(
    val id: String,
    val name: String,
    val result: Result?=null,
    val status: String?=null,
    val operation: String?=null,
    val code:String?=null,
    val message:String?=null
)
