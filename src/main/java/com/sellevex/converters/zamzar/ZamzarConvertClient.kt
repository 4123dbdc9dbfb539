/*
 * Wraps a Zamzar-style HTTP conversion API behind a Retrofit service built once in the
 * constructor. The calls chain by id: uploadFile creates a job and emits its job id, showJob turns
 * that id into a JobInfo and yields Finished with a target file id, and downloadFile streams that
 * file id to disk. Upload and download are cold flows that report integer progress, and their
 * network work runs in a child coroutine that is cancelled when the collector stops. Status checks
 * map API errors to ConversionJobException, whose recoverable flag decides whether showJob
 * retries.
 */
package com.sellevex.converters.zamzar

import com.sellevex.converters.exception.ConverterException
import com.sellevex.converters.zamzar.api.model.StatusZamzar
import com.sellevex.converters.zamzar.api.retrofit.IZamzarService
import com.sellevex.converters.zamzar.api.retrofit.ZamzarAuthInterceptor
import com.sellevex.converters.zamzar.download.ProgressResponseWrapper
import com.sellevex.converters.zamzar.entities.JobInfo
import com.sellevex.converters.zamzar.upload.ProgressRequestWrapper.Companion.asRequestProgressBody
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.buffer
import okio.sink
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.create
import timber.log.Timber

/**
 * apiKey and domain are used only while building the HTTP client and service; ioDispatcher runs
 * the suspend calls canConvert and showJob.
 */
internal class ZamzarConvertClient(
    apiKey: String,
    domain : String = "https://api.zamzar.com",
    logHttp: Boolean = false,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
){

    private val service: IZamzarService
    init {
        val httpClient = OkHttpClient.Builder().apply {
            // Application interceptors run in the order they are added, so the logger added below
            // sees the request after this interceptor has handled it.
            addInterceptor(ZamzarAuthInterceptor(apiKey, ""))
            if (logHttp) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        // BODY level logs full request and response bodies, including uploaded
                        // file contents, so it is enabled only when logHttp is true.
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }.build()

        service = Retrofit.Builder()
            .apply {
                addConverterFactory(GsonConverterFactory.create())
                baseUrl(domain)
                client(httpClient)
            }
            .build()
            .create<IZamzarService>()
    }

    /**
     * Returns true only if the formats response for input lists a target whose name equals output;
     * null targets also give false.
     */
    suspend fun canConvert(input: String, output: String) : Boolean
        = withContext(ioDispatcher) {
        try{
            val res = service.getFormats(input)
            res.targets?.find { it.name == output } != null
        } catch (e: HttpException) {
            // A 404 for the input format is treated as unsupported rather than an error; any other
            // HTTP status is rethrown.
            if(e.code() == 404){
                false
            }
            else  throw e
        }
    }

    /**
     * Percent values come first, then at most one Uploaded once the job exists.
     */
    sealed interface UploadResult{
        data class Percent(val percent: Int): UploadResult
        data class Uploaded(val jobId: String): UploadResult
    }

    fun uploadFile(file: File, sourceFormat: String, targetFormat: String)
        : Flow<UploadResult>
        = callbackFlow {
            // Emitir count al empezar
            trySendBlocking(UploadResult.Percent(0))

            // Emit count de progreso en las llamadas de progreso
            val requestBody = file.asRequestProgressBody({ progress ->
                trySendBlocking(UploadResult.Percent(progress))
            })

            // The progress-wrapped body is sent as the multipart part named source_file, so
            // progress callbacks fire while the request body is written.
            val jobSourceFile = MultipartBody.Part.createFormData(
                "source_file",
                file.name,
                requestBody
            )

            // The request runs in a child of the flow's producer scope, so a thrown exception
            // fails the flow for the collector.
            val job = launch {
                val sourceFormatBody = sourceFormat
                    .toRequestBody("text/plain".toMediaType())
                val targetFormatBody = targetFormat
                    .toRequestBody("text/plain".toMediaType())
                val job = service.createJob(sourceFormatBody, targetFormatBody, jobSourceFile)
                when {
                    job.id == null -> {
                        // Error de la API
                        throw ConverterException("El trabajo de conversion no ha devuelto ningun ID")
                    }
                    else -> {
                        // Emitir el jobID con tarea creada
                        trySendBlocking(UploadResult.Uploaded(job.id))
                        // Fin del flow
                        close()
                    }
                }
            }
            // Esperar y cancelar job si se mata el flow
            awaitClose { job.cancel() }
        }


    /**
     * Emits 0, then percentages from the wrapped response while bytes are written, and completes
     * once the whole body has been copied.
     */
    fun downloadFile(fileId: String, file: File): Flow<Int>
        = callbackFlow {
            // Emitir count al empezar
            trySendBlocking(0)

            val job = launch {
                val fileRequest = service.getFile(fileId)

                // Emitir count de progreso mientras se descargan las partes
                ProgressResponseWrapper(fileRequest) { percent -> trySendBlocking(percent) }
                    .source()
                    .use { responseSource ->
                        file.sink().buffer().use { fileSink ->
                            fileSink.writeAll(responseSource)
                        }
                    }

                // Fin del flow
                close()
            }
            // Esperar y cancelar job si se mata el flow
            awaitClose { job.cancel() }
        }


    /**
     * recoverable marks states that may change on a later poll; showJob retries only these.
     */
    private class ConversionJobException(
        val recoverable: Boolean,
        message: String
    ) : Exception(message)

    /**
     * retry counts attempts. With retry = 3 and recoverable failures, attempts 1 and 2 are logged
     * and delayed, attempt 3 still delays, then the last exception is thrown. retry = 0 gives one
     * attempt. Other exceptions, such as HttpException, are rethrown at once.
     */
    suspend fun showJob(jobId: String, retry: Int = 0, delay: Long = 0): JobInfo
            = withContext(ioDispatcher) {
        var exception: Throwable? = null
        var recoverable = true
        var nTries = 0
        // Always tries at least once, then retries while the failure is recoverable
        do {
            try{
                // This call resolves to the private one-argument overload, not to this function.
                return@withContext showJob(jobId)
            }
            catch(t: Throwable){
                exception = t
                recoverable = t is ConversionJobException && t.recoverable
                if(recoverable){
                    nTries++
                    if(nTries < retry){
                        Timber.d(t, "Silenciando la excepcion para reintentarlo")
                    }
                    delay(delay)
                }
                else{
                    throw t
                }
            }
        } while(recoverable && nTries < retry)
        throw exception!!
    }

    /**
     * Waiting and processing both map to Converting, so callers poll again; error and canceled are
     * final and not retried.
     */
    private suspend fun showJob(jobId: String): JobInfo {
        val job = service.getJob(jobId)
        return when(job.status) {
            StatusZamzar.WAITING.label -> {
                JobInfo.Converting
            }
            StatusZamzar.PROCESSING.label -> {
                JobInfo.Converting
            }
            StatusZamzar.ERROR.label -> {
                // Prefers the API failure message, then a message built from the failure code,
                // then a generic text.
                val message = job.failure?.message
                    ?: job.failure?.code?.let{"Error Zamzar: $it"}
                    ?: "Error Zamzar desconocido"
                throw ConversionJobException(false, message)
            }
            StatusZamzar.CANCELED.label -> {
                throw ConversionJobException(false, "Tarea '$jobId' cancelada")
            }
            StatusZamzar.FINISHED.label -> {
                val file = job.targetFiles?.firstOrNull()?.id
                // A finished job without a target file id is marked recoverable, so a retrying
                // caller polls it again.
                if(file == null) throw ConversionJobException(true, "Tarea '$jobId' terminada sin archivo")
                JobInfo.Finished(file)
            }
            else -> {
                // Unknown status labels are recoverable too, so they are retried rather than
                // failing at once.
                throw ConversionJobException(true, "Estado '${job.status}' no soportado en la tarea '$jobId'")
            }
        }
    }
}
