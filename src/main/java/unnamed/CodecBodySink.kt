/*
 * Forwards request body bytes unframed to an HTTP/1 codec's sink. The first close leaves that sink
 * open but detaches this sink's timeout and advances the codec; after that, writes throw, and
 * flushes and further closes do nothing.
 */
package unnamed

import okhttp3.internal.checkOffsetAndCount
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class CodecBodySink(private val codec: Http1ExchangeCodec) : Sink {
        private var closed = false
        private val timeout = ForwardingTimeout(codec.sink.timeout())

        override fun timeout(): Timeout {
            return timeout
        }

        override fun write(source: Buffer, byteCount: Long) {
            check(!closed) { "closed" }
            // Throws unless 0 <= byteCount <= source.size.
            checkOffsetAndCount(source.size, 0, byteCount)
            codec.sink.write(source, byteCount)
        }

        override fun flush() {
            if (closed) return
            codec.sink.flush()
        }

        override fun close() {
            if (closed) return
            closed = true
            codec.detachTimeout(timeout)
            // next state: reading the response headers
            codec.state = 3
        }
    }
