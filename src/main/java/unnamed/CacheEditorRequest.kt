/*
 * Presents a disk-cache editor as a cache request. The sink for entry index 1 opens during
 * construction and is handed out through a wrapping body. Abort closes everything once and counts
 * the abort on the cache.
 */
package unnamed

import java.io.IOException

import okhttp3.Cache
import okhttp3.`Cache$RealCacheRequest$1`
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.closeQuietly

import okio.Sink

class CacheEditorRequest(private val cache: Cache, private val editor: DiskLruCache.Editor) : CacheRequest {
    private val sink: Sink
    private val cacheRequestBody: `Cache$RealCacheRequest$1`
    private var closed = false
    override fun abort() {
        synchronized(cache) {
            // The closed flag is checked and set under the cache's lock, so a second abort returns
            // without counting or aborting again.
            if (closed) {
                return
            }
            closed = true
            cache.writeAbortCount++
        }
        sink.closeQuietly()
        try {
            editor.abort()
        } catch (ignored: IOException) {
        }
    }

    override fun body(): Sink {
        return cacheRequestBody
    }

    init {
        sink = editor.newSink(1)
        cacheRequestBody = `Cache$RealCacheRequest$1`(this, sink)
    }
}
