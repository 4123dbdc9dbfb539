/*
 * Holds one conversion request for ConvesionProcessBridge.startConversion: the source and target
 * files, the two format strings and the three callbacks.
 */
package com.zallario.file.converter.conversion

import com.sellevex.converters.core.Status
import java.io.File

class ConvesionProcessBridgeData(
    val inputFile: File,
    val fileDestination: File,
    val inputFormat: String,
    val outputFormat: String,
    val onConversionProgress: (Int, Status) -> Unit,
    val onConversionFinish: (File) -> Unit,
    val onError: (Exception?) -> Unit
) {
}
