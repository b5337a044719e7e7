/*
 * Reads an HTTP/1 response body through the codec and detaches it once, either on reaching end of
 * stream or on an early close, after which reads return -1.
 */
package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

class CodecSource(codec: Http1ExchangeCodec) : Http1AbstractSource(codec) {
    private var finished = false
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (finished) return -1

        val result = super.read(sink, byteCount)
        if (result == -1L) {
            finished = true
            detach()
            return -1
        }

        return result
    }

    override fun close() {
        if (closed) return
        // When end of stream was already reached, detach has run, so it is skipped here.
        if (!finished) {
            detach()
        }
        closed = true
    }
}
