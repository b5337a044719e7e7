/*
 * Adds pixel width, height and rotation to the basic media fields, as Parcelable with Gson keys,
 * and can be reduced back to BasicMetadata.
 */
package `in`.co.caltazo.caltazo.core.media.metadata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageMetadata(
        @SerializedName("name")
        val name: String,
        @SerializedName("extension")
        val extension: String,
        @SerializedName("sizeBytes")
        val sizeBytes: Long,
        @SerializedName("mime")
        val mime: String,
        @SerializedName("width")
        val width: Int,
        @SerializedName("height")
        val height: Int,
        @SerializedName("rotationDegrees")
        val rotationDegrees: Int,
) : BasicMetadataInterface, Parcelable {

  /**
   * Drops the image-only fields: a 4000x3000 photo at 90 degrees reduces to its name, extension,
   * size and MIME type alone.
   */
  override fun toBasicMetadata(): BasicMetadata {
    return BasicMetadata(
            name = name,
            extension = extension,
            sizeBytes = sizeBytes,
            mime = mime,
    )
  }
}
