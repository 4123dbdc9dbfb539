/*
 * Wraps an Okio source for download progress: each read is forwarded first, then the cumulative
 * byte count goes to the listener.
 */
package com.sellevex.converters.cloudconvert.download

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Counts the bytes read and hands the running total to [listener] after each read that got data.
 */
class CountingSource(source: Source, private val listener: (Long) -> Unit) : ForwardingSource(source) {

    private var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // The check skips -1 at end of stream and empty reads, so the total only grows and the
        // listener never sees a repeated value.
        if (bytesRead > 0) {
            totalBytesRead += bytesRead
            listener(totalBytesRead)
        }
        return bytesRead
    }
}
