/*
 * Turns a resource of one format into another by using a converter that handles the pair directly
 * or, failing that, two converters chained through PDF. The flow from startConversion first emits
 * Preprocessing(0), then plans the steps with findConverter. Each step except the last writes to a
 * temp file made by the cache file factory, and its progress is folded into Preprocessing values.
 * The last step writes to the caller's output, and its progress is emitted unchanged. Temp files
 * are deleted when their step fails or once the final step completes.
 */
package com.sellevex.converters.general

import com.sellevex.converters.core.Format
import com.sellevex.converters.core.v2.ConversionStepProgress
import com.sellevex.converters.core.v2.ConverterV2
import com.sellevex.converters.core.v2.ResourceSimple
import com.sellevex.converters.exception.ConverterException
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class GeneralConverterV2(
    private val converters: List<ConverterV2>,
    private val cacheFileFactory: (name: String) -> File
) : ConverterV2 {

    private data class ConversionStep(
        val input: String,
        val output: String,
        val engine: ConverterV2
    )

    override suspend fun canConvert(input: String, output: String): Boolean =
        findConverter(input, output).isNotEmpty()

    override fun startConversion(input: ResourceSimple, output: ResourceSimple): Flow<ConversionStepProgress> =
        flow {
            emit(ConversionStepProgress.Preprocessing(0))
            val conversionSteps = findConverter(input.format, output.format)
            if (conversionSteps.isEmpty()) {
                // Fails the flow with the unsupported-format message, so the collector's catch
                // reports it.
                throw ConverterException("Format files not suported: ${input.format} -> ${output.format}")
            }
            var stepInput = input
            var isCanceled = false
            /**
             * Runs every step except the last: the range is empty for a direct conversion and
             * covers index 0 for a two-hop one.
             */
            for (index in 0..conversionSteps.lastIndex - 1) {
                if (isCanceled) {
                    break
                }
                val tempOutput = ResourceSimple(
                    createTempFile(conversionSteps[index].output),
                    conversionSteps[index].output
                )
                conversionSteps[index].engine
                    .startConversion(stepInput, tempOutput)
                    .catch { cause  ->
                        isCanceled = true
                        // The temp file is deleted before the cause is rethrown, so a failed
                        // intermediate step leaves no partial file behind; the rethrow also ends
                        // the outer flow.
                        tempOutput.file.delete()
                        throw cause
                    }
                    .collect { step ->
                        val projection = index.toFloat() / conversionSteps.lastIndex.toFloat()
                        // For a two-hop conversion, index 0 over lastIndex 1 gives a projection of
                        // 0, so Converting at 60% is emitted as Preprocessing(50).
                        emit(step.toPreprocessing(projection))
                    }
                // The finished temp file becomes the input of the next step.
                stepInput = tempOutput
            }

            /**
             * Progress from the final step is passed through unchanged. The temp input of a
             * two-hop conversion is deleted once the final step ends, whatever its result.
             */
            if (!isCanceled) {
                conversionSteps.last().engine
                    .startConversion(stepInput, output)
                    .onCompletion { if (stepInput !== input) stepInput.file.delete() }
                    .collect {
                        emit(it)
                    }
            }
        }

    /**
     * Splits 100% into four 25% bands, one per phase, and scales the phase percentage by 25% times
     * globalProjection. With a projection of 1, Uploading at 40% gives 40 × 0.25 + 25 = 35.
     */
    private fun ConversionStepProgress.toPreprocessing(globalProjection: Float = 1f): ConversionStepProgress.Preprocessing {
        val percentageProjection = 100f / 4f // la conversion completa es 100%, se divide en 4 etapas
        val stepProjection = percentageProjection / 100f * globalProjection
        return ConversionStepProgress.Preprocessing(
            when (this) {
                is ConversionStepProgress.Preprocessing -> percentage * stepProjection
                is ConversionStepProgress.Uploading -> percentage * stepProjection + percentageProjection
                is ConversionStepProgress.Converting -> percentage * stepProjection + percentageProjection * 2f
                is ConversionStepProgress.Downloading -> percentage * stepProjection + percentageProjection * 3f
            }.toInt()
        )
    }

    private fun ConverterException.toCancellableException(): CancellationException =
        CancellationException(this.message).also { it.initCause(this.cause) }


    /**
     * The millisecond timestamp is the only varying part of the name, so two temp files of the
     * same extension made in the same millisecond get the same name.
     */
    private fun createTempFile(extension: String): File = cacheFileFactory("proxy_temp_file_${System.currentTimeMillis()}.$extension")

    /**
     * Prefers a single converter. Otherwise it needs both input to PDF and PDF to output, and the
     * second lookup is skipped when the first finds nothing. An empty list means the pair is
     * unsupported.
     */
    private suspend fun findConverter(input: String, output: String): List<ConversionStep> {
        val directOperation = findOneStepConverter(input, output)
        if (directOperation != null) return listOf(directOperation)

        val inputToPdfOperation = findOneStepConverter(input, Format.PDF.format)
        val pdfToOutputOperation = inputToPdfOperation?.let { findOneStepConverter(Format.PDF.format, output) }
        return if (inputToPdfOperation != null && pdfToOutputOperation != null) {
            listOf(inputToPdfOperation, pdfToOutputOperation)
        } else emptyList()
    }

    /**
     * Returns the first converter in list order that accepts the pair, so list order decides which
     * engine wins when several qualify.
     */
    private suspend fun findOneStepConverter(from: String, to: String): ConversionStep? {
        converters.forEach {
            if (it.canConvert(from, to)) {
                return ConversionStep(from, to, it)
            }
        }
        return null
    }
}
