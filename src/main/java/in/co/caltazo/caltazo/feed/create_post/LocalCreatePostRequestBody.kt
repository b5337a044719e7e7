/*
 * A Parcelable, Gson-annotated description of a post waiting to be created: its text, settings,
 * tags and the local media to upload. The secondary constructor builds it from a LocalFeedPost by
 * taking the tags out of the caption.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.ui.widget.socialtextview.TokenCollector
import kotlinx.parcelize.Parcelize

/**
 * Only hashTags and taggedUsers are var, so they can be replaced after construction. They and
 * taggedCampaigns may be null.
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
) : Parcelable {

    /**
     * What the create-post screen posts; the campaign kinds come from a campaign's page.
     */
    enum class Type(val postType: PostType) {
        /**
         * Both IMAGE and CAMPAIGN_IMAGE map to PostType.image, and the video kinds likewise share
         * PostType.video. Once the secondary constructor stores only postType, the campaign
         * distinction is not kept in type.
         */
        IMAGE(PostType.image),
        VIDEO(PostType.video),
        CAMPAIGN_IMAGE(PostType.image),
        CAMPAIGN_VIDEO(PostType.video)
    }

    /**
     * The body for [post] with its first media item; #tags and @tags are read from the caption.
     */
    constructor(
        initiatorSessionId: String,
        post: LocalFeedPost,
        localMedia: LocalMedia,
        type: Type,
        taggedCampaigns: MutableList<String>? = null
    ) : this(
        initiatorSessionId = initiatorSessionId,
        areCommentsEnabled = post.comments,
        caption = post.caption ?: "",
        type = type.postType,
        taggedInterests = HashSet(post.taggedSports ?: emptySet()),
        localMedia = localMedia,
        hashTags = TokenCollector.collectAllHashTags(post.caption ?: ""),
        taggedUsers = TokenCollector.collectAllUserTags(post.caption ?: ""),
        taggedCampaigns = taggedCampaigns?.toSet()
    )
}
