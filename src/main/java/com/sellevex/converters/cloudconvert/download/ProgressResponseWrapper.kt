/*
 * Wraps an OkHttp response body so that reading it reports a download percentage to listener,
 * while content type and length come straight from the delegate.
 */
package com.sellevex.converters.cloudconvert.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseWrapper(private val delegate: ResponseBody, val listener: (Int) -> Unit) : ResponseBody() {

    /**
     * Cached so that later source() calls reuse one stream rather than wrapping the delegate
     * again.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    override fun source(): BufferedSource {
        val contentLength = contentLength()
        // Reports download progress as a percentage; 0 when the total size is unknown
        return bufferedSource ?: CountingSource(delegate.source()) { totalBytesRead: Long ->
            val progress = if (contentLength > 0) (totalBytesRead * 100) / contentLength else 0L
            // For example, 512 of 2048 bytes gives 25.
            listener(progress.toInt())
        }.buffer().also { bufferedSource = it }
    }
}
