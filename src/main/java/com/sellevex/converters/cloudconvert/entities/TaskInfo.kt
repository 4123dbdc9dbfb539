/*
 * Groups task details: import holds a URL with parameters, export holds a URL, and convert holds a
 * status with an optional code and message.
 */
package com.sellevex.converters.cloudconvert.entities

internal interface TaskInfo {

    data class Import (val url: String, val parameters: Map<String, String>) : TaskInfo

    data class Export (val url: String) : TaskInfo

    data class Convert (val status: Status, val code: String? = null, val message: String? = null) : TaskInfo
}
