/*
 * Job state is either still converting or finished with the resulting file's id.
 */
package com.sellevex.converters.zamzar.entities

internal sealed interface JobInfo {
    object Converting : JobInfo
    data class Finished(val fileId: String) : JobInfo
}
