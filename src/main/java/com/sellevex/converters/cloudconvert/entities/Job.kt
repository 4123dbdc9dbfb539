/*
 * Ties a job id to its import task and its convert and export task ids.
 */
package com.sellevex.converters.cloudconvert.entities

internal data class Job(val id: String, val importTask: TaskInfo.Import, val convertTaskId: String, val exportTaskId: String)
