package com.zallario.file.converter.data

/**
 * Remote settings the conversions read.
 */
interface ConfigRepository {
    /** CloudConvert API v2 key. */
    val cloudKeyV2: String
}
