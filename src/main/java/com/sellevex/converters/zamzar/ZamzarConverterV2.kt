/*
 * Converts a file through a remote conversion service in three stages (upload, conversion,
 * download) and reports each stage as ConversionStepProgress events in one flow. startConversion
 * chains the client's upload flow into a job-polling flow and then into a download flow, using
 * flatMapConcat so each stage starts only after the previous one yields its result. canConvert
 * answers from a per-instance cache keyed by the format pair.
 */
package com.sellevex.converters.zamzar

import com.sellevex.converters.core.v2.ConversionStepProgress
import com.sellevex.converters.core.v2.ConverterV2
import com.sellevex.converters.core.v2.ResourceSimple
import com.sellevex.converters.zamzar.ZamzarConvertClient.UploadResult
import com.sellevex.converters.zamzar.entities.JobInfo
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class ZamzarConverterV2(apiKey: String, domain: String = "https://api.zamzar.com") : ConverterV2 {

    private val client: ZamzarConvertClient = ZamzarConvertClient(apiKey, domain = domain)
    private val formatsCache = mutableMapOf<FormatsCacheKey, Boolean>()

    /**
     * The client is asked only on the first request for a given input and output pair, and later
     * calls reuse the stored answer. If the client call throws, nothing is stored.
     */
    override suspend fun canConvert(input: String, output: String): Boolean =
        formatsCache.getOrPut(FormatsCacheKey(input, output)) {
            client.canConvert(input, output)
        }

    override fun startConversion(
        input: ResourceSimple,
        output: ResourceSimple,
    ): Flow<ConversionStepProgress> = flow {
        // Preprocessing
        emit(ConversionStepProgress.Preprocessing(0))

        // Uploading, then converting, then downloading
        client.uploadFile(input.file, input.format, output.format)
            .flatMapConcat {
                // Percent results are emitted straight to the outer collector and yield an empty
                // flow, so only the Uploaded result moves the chain on to job monitoring.
                when (it) {
                    is UploadResult.Uploaded -> {
                        emit(ConversionStepProgress.Uploading(100))
                        monitorConversion(it.jobId)
                    }
                    is UploadResult.Percent -> {
                        emit(ConversionStepProgress.Uploading(it.percent))
                        emptyFlow()
                    }
                }
            }
            .flatMapConcat {
                // Converting only reports Converting(0), while Finished reports 100 and hands off
                // to the download. The download's Downloading events are the only items that reach
                // the collect below.
                when (it) {
                    is JobInfo.Converting -> {
                        emit(ConversionStepProgress.Converting(0))
                        emptyFlow()
                    }
                    is JobInfo.Finished -> {
                        emit(ConversionStepProgress.Converting(100))
                        downloadFile(it.fileId, output.file)
                    }
                }
            }
            .collect {
                emit(it)
            }
    }

    private data class FormatsCacheKey(
        val input: String,
        val output: String
    )

    private fun downloadFile(fileId: String, file: File): Flow<ConversionStepProgress.Downloading> = flow {
        emit(ConversionStepProgress.Downloading(0))

        client.downloadFile(fileId, file).collect { percent ->
            emit(ConversionStepProgress.Downloading(percent))
        }
    }

    private fun monitorConversion(jobId: String): Flow<JobInfo> = flow {
        emit(JobInfo.Converting)

        // Poll the job until it reports it has finished
        while (true) {
            val jobInfo: JobInfo = client.showJob(jobId, MAX_TASK_RETRIES, TASK_POLLING_DELAY)
            // Converting means waiting one polling delay (1000 ms) and asking again. The loop
            // keeps no count of its own and ends only when the job reports Finished.
            when (jobInfo) {
                is JobInfo.Converting -> {
                    delay(TASK_POLLING_DELAY)
                }
                is JobInfo.Finished -> {
                    emit(jobInfo)
                    break
                }
            }
        }
    }

    companion object {
        const val MAX_TASK_RETRIES = 10
        const val TASK_POLLING_DELAY = 1_000L
    }
}
