/*
 * Pairs a content Uri with its BasicMetadata as a Parcelable and Gson-serializable value, and
 * parses its MIME string into a MimeType on demand.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.MimeType
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalMedia constructor(
    @SerializedName("uri")
    val uri: Uri,
    @SerializedName("metadata")
    val metadata: BasicMetadata,
) : Parcelable {

    /**
     * Parsed again from metadata.mime on every read. Nothing is cached.
     */
    val mime: MimeType
        get() = MimeType.fromString(metadata.mime)
}
