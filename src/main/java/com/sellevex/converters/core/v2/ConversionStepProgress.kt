/*
 * Progress events that a conversion flow emits. There is one type per stage, and each carries a
 * percentage.
 */
package com.sellevex.converters.core.v2

sealed interface ConversionStepProgress {
    data class Uploading(val percentage: Int): ConversionStepProgress
    data class Converting(val percentage: Int): ConversionStepProgress
    data class Downloading(val percentage: Int): ConversionStepProgress
    data class Preprocessing(val percentage: Int): ConversionStepProgress
}
