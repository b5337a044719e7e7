/*
 * Serves media bytes to the platform media framework from an in-memory ByteBuffer, and uses the
 * buffer's limit as the stream size.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int readAt(long position, byte[] dst, int offset, int size) {
        // A read at or past the limit reports end of stream with -1.
        if (position >= buffer.limit()) {
            return -1;
        }

        ((Buffer) buffer).position((int) position);
        // Copies at most what remains after the moved position. For example, with limit 100 and
        // position 90, a request for 32 bytes copies and returns 10.
        int byteCount = Math.min(size, buffer.remaining());
        buffer.get(dst, offset, byteCount);
        return byteCount;
    }

    @Override
    public final long getSize() {
        return buffer.limit();
    }

    @Override
    public final void close() {
    }
}
