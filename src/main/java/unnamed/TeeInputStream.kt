/*
 * Wraps an input stream so that each successful read also writes the same bytes to an output
 * stream; end of stream and zero-length reads write nothing. Closing shuts both streams. Mark and
 * reset are unsupported. Skip reads through the tee, so skipped bytes are copied too.
 */
package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.math.min

// Copies every byte read from [input] to [output].
class TeeInputStream(private val input: InputStream, private val output: OutputStream) : InputStream() {
    override fun available(): Int {
        return input.available()
    }

    override fun close() {
        try {
            input.close()
        } finally {
            // Runs in finally, so the output is closed even when closing the input throws.
            output.close()
        }
    }

    override fun mark(readlimit: Int) {
        throw UnsupportedOperationException()
    }

    override fun markSupported(): Boolean {
        return false
    }

    override fun read(): Int {
        return input.read().also { i ->
            if (i >= 0) {
                output.write(i)
            }
        }
    }

    override fun read(buffer: ByteArray): Int {
        return input.read(buffer).also { i ->
            if (i > 0) {
                output.write(buffer, 0, i)
            }
        }
    }

    override fun read(buffer: ByteArray, off: Int, len: Int): Int {
        return input.read(buffer, off, len).also { i ->
            if (i > 0) {
                output.write(buffer, off, i)
            }
        }
    }

    @Synchronized
    override fun reset() {
        throw UnsupportedOperationException()
    }

    override fun skip(n: Long): Long {
        val skipBuffer = ByteArray(1024)
        var remaining = n
        while (remaining > 0) {
            // Reads at most 1024 bytes per pass. For example, n = 2500 reads 1024, 1024, then 452.
            val read = read(skipBuffer, 0, min(remaining, skipBuffer.size.toLong()).toInt())
            if (read < 0) {
                break
            }
            remaining -= read
        }
        // Gives the bytes actually consumed. For example, n = 2500 with 1000 bytes left returns
        // 1000, and a negative n returns 0.
        return n - remaining
    }
}
