/*
 * Wraps an OkHttp response body so that reading it reports download progress as a whole percent,
 * while type and length pass straight through to the wrapped body.
 */
package com.sellevex.converters.zamzar.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseWrapper(
    private val delegate: ResponseBody,
    private val listener: ((progress: Int) -> Unit)
) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun source(): BufferedSource {
        val byteTotal: Long = contentLength()

        // The buffered counting source is built on the first call and cached, so later calls reuse
        // it; for example, 512 of 2048 bytes read reports 25.
        return bufferedSource ?: CountingSource(source = delegate.source(), listener = { bytesRead ->
                val progress: Long = if (byteTotal > 0) {
                    (bytesRead * 100) / byteTotal
                } else {
                    // An unknown length (-1) or an empty body reports 0 instead of dividing by
                    // zero.
                    0
                }

                listener(progress.toInt())
            }).buffer().also { bufferedSource = it }
    }
}
