/*
 * Bundles one conversion request: the input and output resources, a callback for each progress
 * step, and one for errors.
 */
package com.zallario.file.converter.conversion

import com.sellevex.converters.core.v2.ConversionStepProgress
import com.sellevex.converters.core.v2.ResourceSimple

data class ConversionProcessBridgeV2Data(val input: ResourceSimple,
                           val output: ResourceSimple,
                           val listener: (ConversionStepProgress) -> Unit,
                           val errorListener: (Throwable) -> Unit
)
