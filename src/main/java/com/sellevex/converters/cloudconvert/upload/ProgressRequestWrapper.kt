/*
 * Streams a file to OkHttp as a request body and reports upload progress to a callback. The
 * callback gets whole percentages while the file is written.
 */
package com.sellevex.converters.cloudconvert.upload

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

/**
 * Request body that streams a file and reports upload progress as a percentage.
 */
class ProgressRequestWrapper(
    private val file: File,
    internal val listener: (Int) -> Unit,
    private val contentType: MediaType? = null,
) : RequestBody() {

    companion object {

        /**
         * Shorthand that wraps the receiver file with the given listener and content type.
         */
        fun File.asRequestProgressBody(
            listener: (progress: Int) -> Unit,
            contentType: MediaType? = null
        ): ProgressRequestWrapper {
            return ProgressRequestWrapper(this, listener, contentType)
        }
    }

    override fun contentType(): MediaType? = contentType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // Reads the length once, so every percentage in this write uses the same denominator.
        val fileLength = contentLength()
        val countingSink = CountingSink(sink) { bytesWritten ->
            val progress = (if (fileLength > 0L) bytesWritten * 100 / fileLength else 0L).toInt()
            listener(progress)
        }
        val bufferedSink = countingSink.buffer()
        file.source().use(bufferedSink::writeAll)
        // Flushing pushes the last buffered bytes through the counting sink, so the final progress
        // is reported.
        bufferedSink.flush()
    }
}
