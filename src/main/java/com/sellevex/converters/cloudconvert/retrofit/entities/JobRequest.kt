package com.sellevex.converters.cloudconvert.retrofit.entities

/**
 * <code>JobRequest</code> is the object to send within the body of an conversion job request.
 *
 * @property tasks An object with all the tasks your job consists of.
 */
data class JobRequest(
    val tasks: Map<String, TaskRequest>
)
