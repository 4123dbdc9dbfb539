/*
 * Streams a local file as an OkHttp request body and reports upload progress as a whole percent;
 * the companion extension builds one from a File.
 */
package com.sellevex.converters.zamzar.upload

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

class ProgressRequestWrapper(
    private val file: File,
    private val listener: ((progress: Int) -> Unit),
    private val contentType: MediaType? = null
) : RequestBody() {

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val totalBytes: Long = contentLength()

        // With 1000 total bytes, 250 written reports 25; an empty file reports 0.
        val bufferedSink = CountingSink(sink) { bytesWritten ->
                val progress: Long = if (totalBytes > 0) {
                    (bytesWritten * 100) / totalBytes
                } else 0

                listener(progress.toInt())
            }.buffer()

        file.source().use(bufferedSink::writeAll)
        // Flushing empties the buffer so the last bytes pass through the counting wrapper.
        bufferedSink.flush()
    }

    companion object {
        fun File.asRequestProgressBody(
            listener: ((progress: Int) -> Unit),
            contentType: MediaType? = null
        ): ProgressRequestWrapper {
            return ProgressRequestWrapper(this, listener, contentType)
        }
    }
}
