/*
 * Contract for converters that check format support and stream conversion progress as a Flow. The
 * Format and Resource overloads unwrap to the string-based methods, so implementations supply only
 * those two.
 */
package com.sellevex.converters.core.v2

import com.sellevex.converters.core.Format
import kotlinx.coroutines.flow.Flow

interface ConverterV2 {

    suspend fun canConvert(input: String, output: String): Boolean

    suspend fun canConvert(input: Format, output: Format): Boolean {
        // Prints every check to standard output before delegating.
        println("$this comprobando $input -> $output")
        return canConvert(input.format, output.format)
    }

    fun startConversion(input: ResourceSimple, output: ResourceSimple): Flow<ConversionStepProgress>

    fun startConversion(input: Resource, output: Resource): Flow<ConversionStepProgress> {
        return startConversion(
            input = ResourceSimple(input.file, input.format.format),
            output = ResourceSimple(output.file, output.format.format)
        )
    }
}
