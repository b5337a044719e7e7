package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

/** [NoOpSink] discards all data written to it. */
class NoOpSink : Sink {
    override fun close() {
    }

    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes, so the caller's buffer shrinks as a sink is expected to.
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun timeout(): Timeout {
        // This sink never times out.
        return Timeout.NONE
    }
}
