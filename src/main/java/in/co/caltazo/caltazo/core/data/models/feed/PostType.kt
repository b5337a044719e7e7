/*
 * Names the two media kinds a post can have, ties each to an S3 folder and file type, and picks
 * one from a MIME type.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.media.core.models.MimeType
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType

/**
 * Each constant's SerializedName sets its JSON value, and Keep marks the enum to be kept when the
 * build shrinks code.
 */
@Keep
enum class PostType(val isMediaType: Boolean, val s3Folder: S3Folder?, val fileType: FileType?) {
    @SerializedName("image")
    image(true, S3Folder.POST_IMAGES, FileType.IMAGE),

    @SerializedName("video")
    video(true, S3Folder.POST_VIDEOS, FileType.VIDEO);

    /**
     * This is false for both constants, since each passes true for isMediaType.
     */
    val isNotMediaType get() = !isMediaType

    companion object {
        /**
         * Video is checked before image, and any other MIME type throws IllegalArgumentException.
         */
        fun fromMime(mime: MimeType) = when {
            mime.isVideo() -> video
            mime.isImage() -> image
            else -> throw IllegalArgumentException("mime must be of image or video type")
        }
    }
}
