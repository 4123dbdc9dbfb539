package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>JobResponse</code> holds information to retrieving the state and the results of an conversion job.
 *
 * @property id Unique identifier (UUID) of the job.
 * @property tasks An array with all the tasks your job consists of.
 */
data class JobResponse(
    val id: String,
    val tasks: List<TaskResponse>) {

    /**
     * Find a task by his name.
     *
     * @param name The name of the task to search.
     *
     * @return The <code>TaskResponse</code> object, or null if no task has that name.
     */
    fun findTask(name:String): TaskResponse?{
        // Scans in list order; if several tasks share a name, the first one wins.
        tasks.forEach { task->
            if( task.name == name ){
                return task
            }
        }
        // Also reached when the task list is empty.
        return null
    }
}
