package com.sellevex.converters.zamzar.upload

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Counts the bytes written and hands the running total to [listener] after each write.
 */
class CountingSink(sink: Sink, private val listener: (Long) -> Unit) : ForwardingSink(sink) {

    private var bytesWritten = 0L

    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        bytesWritten += byteCount
        listener(bytesWritten)
    }
}
