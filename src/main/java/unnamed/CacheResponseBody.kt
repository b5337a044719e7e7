/*
 * Wraps a cached HTTP response body stored in a DiskLruCache snapshot. The constructor opens the
 * snapshot's source at index 1, wraps it in the `Cache$CacheResponseBody$1` class and buffers it
 * once, so source() hands back the same buffered source on every call. Content type and length
 * come from the stored header strings, which are parsed again on each call.
 */
package unnamed

import okhttp3.`Cache$CacheResponseBody$1`
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.toLongOrDefault
import okio.BufferedSource
import okio.buffer

class CacheResponseBody(
    snapshot: DiskLruCache.Snapshot,
    cacheValue: String?,
    cacheValue1: String?
) : ResponseBody() {
    val snapshot: DiskLruCache.Snapshot
    private val contentTypeValue: String?
    private val contentLengthValue: String?
    private val source: BufferedSource

    init {
        this.snapshot = snapshot
        this.contentTypeValue = cacheValue
        this.contentLengthValue = cacheValue1
        val snapshotSource = snapshot.getSource(1)
        this.source = `Cache$CacheResponseBody$1`(
            this,
            snapshotSource,
            snapshotSource
        ).buffer()
    }

    override fun contentLength(): Long {
        val contentLengthValue = this.contentLengthValue
        // A missing or unparseable length gives -1. For example, "512" gives 512, while "abc" or
        // null gives -1.
        return if (contentLengthValue != null) contentLengthValue.toLongOrDefault(
            -1L
        ) else -1L
    }

    override fun contentType(): MediaType? {
        val contentTypeValue = this.contentTypeValue
        // Returns null when no type was stored or when the stored string is not a valid media
        // type.
        return if (contentTypeValue != null) contentTypeValue.toMediaTypeOrNull() else null
    }

    override fun source(): BufferedSource {
        return this.source
    }
}
