/*
 * Holds one training video's data, which Gson fills from JSON and which can travel between Android
 * components as a Parcelable. Each property takes its JSON key from @SerializedName, and id
 * accepts either "_id" or "id". Every field is nullable, so a key absent from the JSON can leave
 * its field null.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.media.MediaItemModel
import java.util.HashSet
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties to the parcel, so nested MediaItemModel
 * values and the metaTags HashSet must themselves be parcelable.
 */
@Parcelize
data class VideoModel(
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String?,
    @SerializedName("courseId")
    var courseId: String?,
    @SerializedName("seasonId")
    var seasonId: String?,
    @SerializedName("moduleId")
    var moduleId: String?,
    @SerializedName("areCommentsEnabled")
    var areCommentsEnabled: Boolean?,
    @SerializedName("videoTitle")
    var title: String?,
    @SerializedName("videoBucket")
    var bucket: String?,
    @SerializedName("videoDescription")
    var description: String?,
    @SerializedName("videoMediaCover")
    var mediaCover: MediaItemModel?,
    @SerializedName("videoMedia")
    var media: MediaItemModel?,
    @SerializedName("videoStartsAtTimestamp")
    var startsAtTimestamp: String?,
    @SerializedName("videoLikesCount")
    var likeCount: Long?,
    @SerializedName("videoCommentsCount")
    var commentCount: Long?,
    @SerializedName("videoWASharesCount")
    var shareCount: Long?,
    @SerializedName("videoViewsCount")
    var viewCount: Long?,
    @SerializedName("metaTags")
    var metaTags: HashSet<String>?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("isLiked")
    var isLiked: Boolean? = false
): Parcelable
