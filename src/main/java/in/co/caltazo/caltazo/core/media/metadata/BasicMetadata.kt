/*
 * Holds a media item's display name, extension, size in bytes and MIME type, as Parcelable with
 * fixed Gson JSON keys.
 */
package `in`.co.caltazo.caltazo.core.media.metadata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicMetadata(
        @SerializedName("name")
        val name: String,
        @SerializedName("extension")
        val extension: String,
        @SerializedName("sizeBytes")
        val sizeBytes: Long,
        @SerializedName("mime")
        val mime: String
) : Parcelable
