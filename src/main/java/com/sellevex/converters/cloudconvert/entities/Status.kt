package com.sellevex.converters.cloudconvert.entities

/**
 * Only WAITING and PROCESSING describe a task that has not yet ended.
 */
internal enum class Status {

    /**
     * Task is waiting and has not been started yet.
     */
    WAITING,

    /**
     * Task is running.
     */
    PROCESSING,

    /**
     * Task has been successfully finished.
     */
    FINISHED,

    /**
     * Task has failed to complete.
     */
    ERROR
}
