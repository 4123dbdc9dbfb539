/*
 * Plain set of conversion phases, with no behaviour attached.
 */
package com.sellevex.converters.core

/**
 * Phase of a conversion, as shown to the user.
 */
enum class Status {
    PREPROCESSING,
    UPLOADING,
    CONVERTING,
    DOWNLOADING,
    FINISHED,
    CANCELED,
    ERROR,
}
