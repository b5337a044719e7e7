/*
 * Holds a video file's name, size, type and stream properties, serialized with Gson under the
 * listed field names and passed between Android components as a Parcelable.
 */
package `in`.co.caltazo.caltazo.core.media.metadata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoMetadata(
    @SerializedName("name") val name: String,
    @SerializedName("extension") val extension: String,
    @SerializedName("sizeBytes") val sizeBytes: Long,
    @SerializedName("mime") val mime: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("bitrate") val bitrate: Long,
    @SerializedName("rotationDegress") val rotationDegress: Int,
    @SerializedName("hasAudio") val hasAudio: Boolean,
    @SerializedName("durationMs") val durationMs: Long,
) : Parcelable, BasicMetadataInterface {
    /**
     * Only name, extension, size and mime carry over; width, height, bitrate, rotation, audio flag
     * and duration are dropped.
     */
    override fun toBasicMetadata(): BasicMetadata {
        return BasicMetadata(
            name = name,
            extension = extension,
            sizeBytes = sizeBytes,
            mime = mime
        )
    }
}
