/*
 * Holds one media item: Gson fills the remote fields from the JSON keys in each @SerializedName,
 * while the two local URIs have no keys and default to null. @Parcelize lets the item be passed
 * between Android components.
 */
package `in`.co.caltazo.caltazo.core.media

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaItemModel(
        @SerializedName("contentType")
        var contentType: String?,
        @SerializedName("contentCDN")
        var contentCDN: String?,
        @SerializedName("contentBucketUri")
        var contentBucketUri: String?,
        @SerializedName("contentKey")
        var contentKey: String?,
        @SerializedName("contentThumbnail")
        var contentThumbnail: String?,
        @SerializedName("contentHasAudio")
        var contentHasAudio: Boolean?,
        @SerializedName("contentDurationMs")
        var contentDurationMs: Long?,
        var localContentUri: Uri? = null,
        var localThumbnailUri: Uri? = null,
) : Parcelable {

        val contentUrl: String?
                get() {
                        // The base and key are joined with no separator added, so a CDN of "cdn/"
                        // and a key of "a.jpg" give "cdn/a.jpg". If either is null, the result is
                        // null.
                        if (contentCDN != null && contentKey != null)
                                return contentCDN + contentKey
                        return null
                }

        val thumbnailUrl: String?
                get() {
                        // Follows the same rule as contentUrl, using contentThumbnail in place of
                        // contentKey.
                        if (contentCDN != null && contentThumbnail != null)
                                return contentCDN + contentThumbnail
                        return null
                }

        @Keep
        enum class Type {
                image, video, multi, text, na
        }
}
