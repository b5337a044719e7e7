/*
 * Adapts OutputStream calls onto one of four targets chosen by the constructor, with kind
 * recording the choice. Every override switches on kind and casts target back to its type.
 * ByteBuffer writes check bounds and free space themselves and throw EOFException when full. File
 * and sink writes pass straight through. Framer writes call its method c with the order switched
 * to offset, length, array.
 */
package unnamed

import com.google.common.base.Preconditions
import com.google.common.hash.PrimitiveSink
import io.grpc.internal.MessageFramer
import java.io.EOFException
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * An [OutputStream] that forwards writes to a [ByteBuffer] (kind 0), a [FileOutputStream] (kind 1),
 * a [PrimitiveSink] (kind 2) or a [MessageFramer] (kind 3).
 */
class TargetOutputStream private constructor(
    val kind: Int,
    val target: Any,
) : OutputStream() {

    constructor(fileOutputStream: FileOutputStream) : this(1, fileOutputStream)

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null sink.
     */
    constructor(sink: PrimitiveSink) : this(2, Preconditions.checkNotNull(sink))

    constructor(buffer: ByteBuffer) : this(0, buffer)

    constructor(framer: MessageFramer) : this(3, framer)

    /**
     * The Int is ignored; the result is the same kind-3 stream as the one-argument constructor.
     */
    constructor(framer: MessageFramer, unused: Int) : this(framer)

    override fun close() {
        // For kind 1 this does nothing, so the FileOutputStream stays open; other kinds call
        // OutputStream.close, which does nothing either.
        if (kind != 1) {
            super.close()
        }
    }

    override fun flush() {
        if (kind != 1) {
            super.flush()
        } else {
            (target as FileOutputStream).flush()
        }
    }

    override fun toString(): String {
        if (this.kind != 2) {
            return super.toString()
        }
        val value = (target as PrimitiveSink).toString()
        // 24 is the 23 characters of the prefix plus the closing parenthesis; a sink printing as
        // "S" gives capacity 25 and "Funnels.asOutputStream(S)".
        val length = value.length + 24
        val stringBuilder = StringBuilder(length)
        stringBuilder.append("Funnels.asOutputStream(")
        stringBuilder.append(value)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (kind) {
            0 -> {
                if (off >= 0 && off <= b.size && len >= 0) {
                    val end = off + len
                    // end >= 0 catches an int overflow of off + len; with b.size 10, off 8 and len
                    // 3, end is 11 and IndexOutOfBoundsException is thrown.
                    if (end <= b.size && end >= 0) {
                        if (len != 0) {
                            val value = target as ByteBuffer
                            // The space check runs before put, so a write that does not fit leaves
                            // the buffer untouched.
                            if (value.remaining() < len) {
                                throw EOFException("Output ByteBuffer has insufficient bytes remaining.")
                            }
                            value.put(b, off, len)
                        }
                        // A zero-length write returns here without touching the buffer, even a
                        // full one.
                        return
                    }
                }
                throw IndexOutOfBoundsException()
            }
            1 -> {
                (target as FileOutputStream).write(b, off, len)
            }
            2 -> {
                (target as PrimitiveSink).putBytes(b, off, len)
            }
            else -> {
                (target as MessageFramer).c(off, len, b)
            }
        }
    }

    /**
     * Kinds 0 and 3 fall back to OutputStream.write(ByteArray), which calls the three-argument
     * write over the whole array.
     */
    override fun write(b: ByteArray) {
        when (kind) {
            1 -> (target as FileOutputStream).write(b)
            2 -> (target as PrimitiveSink).putBytes(b)
            else -> super.write(b)
        }
    }

    override fun write(b: Int) {
        when (kind) {
            0 -> {
                val value = target as ByteBuffer
                if (!value.hasRemaining()) {
                    throw EOFException("Output ByteBuffer has no bytes remaining.")
                }
                // toByte keeps only the low 8 bits, so 0x1FF is stored as 0xFF.
                value.put(b.toByte())
            }
            1 -> (target as FileOutputStream).write(b)
            2 -> (target as PrimitiveSink).putByte(b.toByte())
            else -> write(byteArrayOf(b.toByte()), 0, 1)
        }
    }
}
