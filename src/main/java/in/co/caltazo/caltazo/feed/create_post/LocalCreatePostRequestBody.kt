package `in`.co.caltazo.caltazo.feed.create_post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so it can travel through a Bundle. The SerializedName keys fix the JSON names, so
 * renaming a property does not change the wire format.
 */
@Parcelize
data class LocalCreatePostRequestBody(
    @SerializedName("initiatorSessionId")
    val initiatorSessionId: String,

    @SerializedName("areCommentsEnabled")
    val areCommentsEnabled: Boolean,

    @SerializedName("caption")
    val caption: String,

    @SerializedName("type")
    val type: PostType,

    @SerializedName("taggedInterests")
    val taggedInterests: HashSet<String>,

    @SerializedName("localMedia")
    val localMedia: LocalMedia,

    @SerializedName("hashTags")
    var hashTags: HashSet<String>?,

    @SerializedName("taggedUsers")
    var taggedUsers: HashSet<String>?,

    @SerializedName("taggedCampaigns")
    val taggedCampaigns: Set<String>?,
) : Parcelable
