/*
 * Writes an HTTP/1.1 body with chunked encoding onto the codec's sink and shares the sink's
 * timeout through a forwarding wrapper. Close detaches that timeout and sets the codec's state to
 * 3.
 */
package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/** An HTTP body written as hex-length-prefixed chunks, ended by an empty chunk on close. */
class ChunkedSink(private val codec: Http1ExchangeCodec) : Sink {
    private val timeout = ForwardingTimeout(codec.g.timeout())
    private var closed: Boolean = false

    override fun timeout(): Timeout = timeout

    override fun write(
        source: Buffer,
        byteCount: Long,
    ) {
        check(!closed) { "closed" }
        // A zero-length write is skipped, because an empty chunk would end the body.
        if (byteCount == 0L) return

        // For a byteCount of 255, the chunk is "ff", CRLF, the 255 bytes, then CRLF.
        codec.g.writeHexadecimalUnsignedLong(byteCount)
        codec.g.writeUtf8("\r\n")
        codec.g.write(source, byteCount)
        codec.g.writeUtf8("\r\n")
    }

    @Synchronized override fun flush() {
        if (closed) return
        codec.g.flush()
    }

    @Synchronized override fun close() {
        if (closed) return
        closed = true
        codec.g.writeUtf8("0\r\n\r\n")
        codec.detachTimeout(timeout)
        codec.a = 3
    }
}
