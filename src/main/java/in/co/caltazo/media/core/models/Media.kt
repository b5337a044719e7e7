/*
 * Describes one stored media item by its bucket, object keys and metadata, and turns those keys
 * into addresses. Each address method joins a prefix and a key with a slash, using cdn as the
 * prefix when it is set and bucket otherwise. The compressed and thumbnail addresses are null when
 * their key or thumbnail is absent.
 */
package `in`.co.caltazo.media.core.models

import java.io.Serializable

data class Media(val bucket: String,
                 val originalKey: String,
                 val compressedKey: String?,
                 val mime: String,
                 val cdn: String?,
                 val hasAudio: Boolean?,
                 val sizeBytes: Long,
                 // duration in milliseconds
                 val durationMs: Long?,
                 val thumbnail: Thumbnail?) : Serializable {

    fun url(): String {
        // Copied to a local so the null check smart-casts, e.g. cdn "cdn" with key "a.mp4" gives
        // "cdn/a.mp4".
        val cdn = this.cdn
        return when {
            cdn != null -> {
                "${cdn}/${this.originalKey}"
            }
            else -> {
                "${this.bucket}/${this.originalKey}"
            }
        }
    }

    fun compressedUrl(): String? {
        if (this.compressedKey == null) {
            return null
        }
        val cdn = this.cdn
        return when {
            cdn != null -> {
                "${cdn}/${this.compressedKey}"
            }
            else -> {
                "${this.bucket}/${this.compressedKey}"
            }
        }
    }

    fun thumbnailUrl(): String? {
        val thumb = this.thumbnail
        val cdn = this.cdn
        return when {
            thumb != null && cdn != null -> {
                "${cdn}/${thumb.key}"
            }
            thumb != null -> {
                "${this.bucket}/${thumb.key}"
            }
            else -> {
                null
            }
        }
    }

    data class Thumbnail(val key: String, val mime: String) : Serializable
}
