/*
 * Converts a file through a remote conversion service in four stages: creating a job, uploading
 * the input, polling the convert task until it finishes, and downloading the result.
 * startConversion chains the three step flows with flattenConcat, so each step starts only after
 * the previous one completes, and it re-emits every progress value to its collector. Nothing runs
 * until the returned flow is collected. Format-support answers are kept in a map that all calls
 * share.
 */
package com.sellevex.converters.cloudconvert

import com.sellevex.converters.cloudconvert.entities.Job
import com.sellevex.converters.cloudconvert.entities.Status
import com.sellevex.converters.cloudconvert.entities.TaskInfo
import com.sellevex.converters.core.v2.ConversionStepProgress
import com.sellevex.converters.core.v2.ConverterV2
import com.sellevex.converters.core.v2.ResourceSimple
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow

class CloudConvertConverter(apiKey: String, domain: String = "https://api.cloudconvert.com") : ConverterV2 {

    private data class FormatsCacheKey(
        val input: String,
        val output: String
    )

    private val myClient = CloudConvertClient(apiKey, domain = domain)
    /**
     * Stores false answers as well as true ones, so an unsupported pair is not asked of the client
     * again.
     */
    private val formatsCache = LinkedHashMap<FormatsCacheKey, Boolean>()

    // Answers are cached per input/output format pair
    override suspend fun canConvert(input: String, output: String): Boolean {
        val cacheKey = FormatsCacheKey(input, output)
        /**
         * The elvis branch runs only for a missing key, because the stored values are never null.
         */
        return formatsCache[cacheKey] ?: run {
            val result = myClient.canConvert(input, output)
            formatsCache[cacheKey] = result
            result
        }
    }

    override fun startConversion(input: ResourceSimple, output: ResourceSimple): Flow<ConversionStepProgress> = flow {
        // Preprocessing is reported before the job is created, so the collector sees progress even
        // while that remote call is pending.
        emit(ConversionStepProgress.Preprocessing(0))

        val job = myClient.newConversionJob(input.format, output.format)

        // All three flows are built at once, but none runs until flattenConcat collects it.
        // Uploading therefore ends before polling starts, and downloading waits for FINISHED.
        listOf(
            uploadFile(job, input.file),
            monitorConversion(job),
            downloadFile(job, output.file)
        )
            .asFlow()
            .flattenConcat()
            .collect {
                emit(it)
            }
    }

    private fun uploadFile(job: Job, inputFile: File) = flow {
        emit(ConversionStepProgress.Uploading(0))

        myClient.uploadFile(job.importTask.url, job.importTask.parameters, inputFile)
            .collect {
                emit(ConversionStepProgress.Uploading(it))
            }
    }

    private fun monitorConversion(job: Job) = flow {
        emit(ConversionStepProgress.Converting(0))

        while (true) {
            // Each WAITING or PROCESSING answer waits TASK_POLLING_DELAY (1000 ms) before asking
            // again. This loop puts no cap on how many times it polls.
            when (val taskInfo = myClient.showTask(job.convertTaskId, MAX_TASK_RETRIES, TASK_POLLING_DELAY)) {
                is TaskInfo.Convert -> {
                    when (taskInfo.status) {
                        Status.WAITING,
                        Status.PROCESSING ->
                            delay(TASK_POLLING_DELAY)
                        Status.FINISHED -> {
                            emit(ConversionStepProgress.Converting(100))
                            break
                        }
                        // Throwing ends the whole conversion flow, so downloadFile never runs.
                        Status.ERROR -> throw Exception("Task (${job.convertTaskId}) error ${taskInfo.code}: ${taskInfo.message}")
                    }
                }
                else -> throw Exception("ConvertTask(${job.convertTaskId}) expected but get '${taskInfo::class}'")
            }
        }
    }

    private fun downloadFile(job: Job, outputFile: File) = flow<ConversionStepProgress.Downloading> {
        emit(ConversionStepProgress.Downloading(0))

        // The export task is read only once, without polling, because this runs only after the
        // convert task reported FINISHED.
        when (val taskInfo = myClient.showTask(job.exportTaskId, MAX_TASK_RETRIES, TASK_POLLING_DELAY)) {
            is TaskInfo.Export -> {
                myClient.downloadFile(taskInfo.url, outputFile).collect {
                    emit(ConversionStepProgress.Downloading(it))
                }
            }
            else -> throw Exception("ExportTask expected but get '${taskInfo::class}'")
        }
    }

    private companion object {
        /**
         * The retry count and delay (in milliseconds) are passed to every showTask call.
         */
        const val MAX_TASK_RETRIES = 10
        const val TASK_POLLING_DELAY = 1000L
    }
}
