/*
 * Drives a CloudConvert file conversion through three chained server-side tasks: upload import,
 * convert, and URL export. It also streams the raw file transfers as progress flows. API calls go
 * through a Retrofit service built in init on its own OkHttp client, which carries the API-key
 * interceptor. Uploads and downloads instead use the injected client. The Job from
 * newConversionJob supplies the upload form for uploadFile and the task ids that showTask reads.
 * An export's URL is what downloadFile fetches.
 */
package com.sellevex.converters.cloudconvert

import com.sellevex.converters.cloudconvert.download.ProgressResponseWrapper
import com.sellevex.converters.cloudconvert.entities.Job
import com.sellevex.converters.cloudconvert.entities.Status
import com.sellevex.converters.cloudconvert.entities.TaskInfo
import com.sellevex.converters.cloudconvert.retrofit.CloudConvertInterceptor
import com.sellevex.converters.cloudconvert.retrofit.ICloudConvert
import com.sellevex.converters.cloudconvert.retrofit.entities.ConvertFilesTaskRequest
import com.sellevex.converters.cloudconvert.retrofit.entities.JobRequest
import com.sellevex.converters.cloudconvert.retrofit.entities.Operation
import com.sellevex.converters.cloudconvert.retrofit.entities.TaskRequest
import com.sellevex.converters.cloudconvert.retrofit.entities.TaskResponse
import com.sellevex.converters.cloudconvert.retrofit.entities.UploadImportRequest
import com.sellevex.converters.cloudconvert.retrofit.entities.UrlExportRequest
import com.sellevex.converters.cloudconvert.upload.ProgressRequestWrapper.Companion.asRequestProgressBody
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.buffer
import okio.sink
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Cliente CloudConvert
 * @param apiKey Clave de la API de CloudConvert
 */
internal class CloudConvertClient(
    apiKey: String,
    private val client: OkHttpClient = OkHttpClient(),
    domain: String = "https://api.cloudconvert.com",
    logHttp: Boolean = false,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Built once in init; every API call in this class goes through this proxy.
     */
    private val service: ICloudConvert

    init {
        // This is a fresh builder, not derived from the injected client, so the key interceptor
        // and logging apply only to Retrofit API calls.
        val locClient = OkHttpClient.Builder()
        locClient.addInterceptor(CloudConvertInterceptor(apiKey))
        if (logHttp) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            locClient.addInterceptor(logging)
        }

        // Gson maps the JSON responses onto the response entities that the methods below read.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(domain)
            .client(locClient.build())
            .build()
        service = retrofit.create(ICloudConvert::class.java)
    }

    /**
     * Checks if input format can be converted to output format
     */
    suspend fun canConvert(input: String, output: String): Boolean = withContext(ioDispatcher) {
        // The answer is yes only when the API lists at least one conversion for this pair; an
        // empty list means unsupported.
        val convert = service.formats(input = input, output = output)
        return@withContext convert.data.isNotEmpty()
    }

    /**
     * Creates a new Job for
     * @param input File extension
     * @param output File extension
     * import/upload >> convert >> export/url
     */
    suspend fun newConversionJob(input: String, output: String): Job = withContext(ioDispatcher) {
        // The map keys are the task names. Convert lists the import name as its input, and export
        // lists the convert name, which chains the three tasks on the server.
        @Suppress("DEPRECATION")
        val tasks = mapOf<String, TaskRequest>(
            TASK_IMPORT to UploadImportRequest(),
            TASK_CONVERT to ConvertFilesTaskRequest(
                input = listOf(TASK_IMPORT),
                inputFormat = input,
                outputFormat = output
            ),
            TASK_EXPORT to UrlExportRequest(input = listOf(TASK_CONVERT))
        )

        // One request creates all three tasks, and the response echoes them under the same names.
        val job = service.createJob(JobRequest(tasks = tasks))

        // Each task is looked up by the name it was created under. A missing task, or an import
        // task without an upload form, fails the whole call with an Exception.
        return@withContext Job(
            id = job.data.id,
            importTask = job.data.findTask(TASK_IMPORT)?.toImportTask()
                ?: throw Exception("Import task not found in response"),
            convertTaskId = job.data.findTask(TASK_CONVERT)?.id
                ?: throw Exception("Convert task not found in response"),
            exportTaskId = job.data.findTask(TASK_EXPORT)?.id
                ?: throw Exception("Export task not found in response")
        )
    }

    /**
     * Returns the information of a task
     */
    suspend fun showTask(taskId: String, retry: Int = 0, delay: Long = 0): TaskInfo =
        withContext(ioDispatcher) {
            // Counts failed attempts; the total number of attempts equals retry, with at least
            // one. With retry=3, failures one and two are logged, waited out and retried, and
            // failure three waits once more and is then rethrown. With retry 0 or 1, the first
            // failure waits `delay` and is rethrown.
            var i = 0
            while (true) {
                try {
                    return@withContext showTask(taskId)
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown at once so a cancelled caller is never retried or
                    // delayed.
                    if (throwable is CancellationException) {
                        throw throwable
                    }
                    i++
                    if (i < retry) {
                        Timber.d(throwable, "Silenciando la excepción para reintentarlo")
                    }
                    // The pause also follows the last failure, just before the rethrow.
                    kotlinx.coroutines.delay(delay)
                    if (i >= retry) {
                        // Rethrow the exception
                        throw throwable
                    }
                }
            }
            // Not reached: the loop only ends by returning or throwing; this gives the block its
            // TaskInfo type.
            @Suppress("UNREACHABLE_CODE")
            throw IllegalStateException("Task $taskId not read")
        }

    /**
     * Chooses the TaskInfo shape from the task's operation label; any other operation throws.
     */
    private suspend fun showTask(taskId: String): TaskInfo {
        val task = service.showTask(taskId)
        return when {
            task.data.operation == Operation.IMPORT_UPLOAD.label -> {
                return task.data.toImportTask()
            }

            task.data.operation == Operation.CONVERT.label -> {
                // An unknown status string maps to null, which turns into the thrown Exception
                // below.
                val status = task.data.status?.let { parseStatus(it) }
                return status?.let { TaskInfo.Convert(it, task.data.code, task.data.message) }
                    ?: throw Exception("Task $taskId status (${task.data.status}) not supported")
            }

            task.data.operation == Operation.EXPORT_URL.label -> {
                // Only the first result file's "url" entry is read; an export with no files
                // throws.
                val url = task.data.result?.files?.firstOrNull()?.get("url")
                return url?.let { TaskInfo.Export(it) }
                    ?: throw Exception("Task $taskId no contains url in response: ${task.data.result}")
            }

            else -> throw Exception("Operation '${task.data.operation}' not supported")
        }
    }

    /**
     *
     * @return [TaskInfo.Import] form data
     * @throws Exception if response form or its url is null
     */
    private fun TaskResponse.toImportTask(): TaskInfo.Import {
        // A missing form and a form without a URL both throw the same message. Absent parameters
        // become an empty map.
        return this.result?.form?.let { form ->
            TaskInfo.Import(
                url = form.url ?: throw Exception("URL not found in task ${this.id}"),
                parameters = form.parameters.orEmpty(),
            )
        } ?: throw Exception("URL not found in task ${this.id}")
    }

    /**
     * Matches exact lowercase strings only; anything else yields null.
     */
    private fun parseStatus(status: String): Status? {
        return when (status) {
            "waiting" -> Status.WAITING
            "processing" -> Status.PROCESSING
            "finished" -> Status.FINISHED
            "error" -> Status.ERROR
            else -> null
        }
    }

    /**
     * Download File from url
     * Progress into flow
     */
    fun downloadFile(url: String, file: File) = callbackFlow {
        // Emits 0 before any network work, so the collector sees the transfer start at once.
        trySendBlocking(0)
        val request = Request.Builder().url(url).build()
        // Uses the injected client, so this request carries no API key and fetches the URL as
        // given.
        val call = client.newCall(request)

        // The blocking execute runs in a child coroutine on IO, leaving the producer free to reach
        // awaitClose.
        launch(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        // Closing the flow with this IOException makes the collector fail with it.
                        close(IOException("Unexpected code $response"))
                        return@launch
                    }
                    val body = response.body!!
                    // Each progress value the wrapper reports while the body is read is forwarded
                    // into the flow.
                    val progressResponse =
                        ProgressResponseWrapper(body) { progress ->
                            trySendBlocking(progress)
                        }

                    // Okio's File.sink() truncates an existing file, then writeAll drains the
                    // whole body into it.
                    progressResponse.source().use { source ->
                        file.sink().buffer().use { sink ->
                            sink.writeAll(source)
                        }
                    }

                    // A plain close completes the flow normally once the file is fully written.
                    close()
                }
            } catch (throwable: Throwable) {
                // Any failure, including a cancelled call, ends the flow with that error.
                close(throwable)
            }
        }

        // Runs when the flow closes or the collector stops. Cancelling the call aborts a blocking
        // execute that is still in progress.
        awaitClose {
            run {
                call.cancel()
            }
        }
    }

    /**
     * Upload file to url
     * Progress into flow
     */
    fun uploadFile(url: String, parameters: Map<String, String>, file: File) = callbackFlow {
        // Emits 0 before any network work, as in downloadFile.
        trySendBlocking(0)
        // Progress is reported while OkHttp writes the file bytes into the request.
        val fileBody = file.asRequestProgressBody({ progress ->
            trySendBlocking(progress)
        })
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // Every form parameter is added before the file part, so "file" is the last part of the
        // body.
        parameters.forEach { (key, value) ->
            multipartBody.addFormDataPart(key, value ?: "")
        }
        multipartBody.addFormDataPart("file", file.name, fileBody)
        val request = Request.Builder().url(url)
            .post(multipartBody.build())
            .build()
        val call = client.newCall(request)

        launch(Dispatchers.IO) {
            try {
                call.execute().use { response ->
                    if (response.isSuccessful) {
                        // 100 is sent only after a successful response, whatever the body wrapper
                        // last reported.
                        trySendBlocking(100)
                        channel.close()
                    } else {
                        // A non-2xx response fails the flow with this IOException.
                        close(IOException("Unexpected code $response"))
                    }
                }
            } catch (throwable: Throwable) {
                close(throwable)
            }
        }

        // Cancels the upload if the collector stops before it finishes.
        awaitClose {
            run {
                call.cancel()
            }
        }
    }

    /**
     * These names key the tasks in the job request and are looked up again in the response, so
     * both uses must match.
     */
    private companion object {
        @Deprecated("")
        const val TASK_IMPORT = "import-my-file"

        @Deprecated("")
        const val TASK_CONVERT = "convert-my-file"

        @Deprecated("")
        const val TASK_EXPORT = "export-my-file"
    }
}
