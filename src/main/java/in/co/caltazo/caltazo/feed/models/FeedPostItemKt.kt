/*
 * Holds one feed post as Gson reads it from JSON, with alternate keys so two response shapes fill
 * the same fields. @Parcelize makes it Parcelable so it can be passed between Android components.
 * As a ListItem it shows in a recycler list as a selectable data row, keeping its selection flag
 * in a body property apart from the post data.
 */
package `in`.co.caltazo.caltazo.feed.models

import android.net.Uri
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.annotations.GsonExclude
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.Parcelize

/**
 * All 27 properties default to null, so a missing key leaves its field null. On read, Gson accepts
 * the "value" key or any "alternate" key: JSON carrying "postAuthor" fills postedBy.
 */
@Parcelize
data class FeedPostItemKt(
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String? = null,

    @SerializedName(value = "postedBy", alternate = ["postAuthor"])
    var postedBy: User? = null,

    @SerializedName(value = "postAuthorCategory")
    var postAuthorCategory: Int? = null,

    @SerializedName(value = "postBucket")
    var postBucket: String? = null,

    @SerializedName(value = "areCommentsEnabled")
    var areCommentsEnabled: Boolean? = null,

    @SerializedName(value = "postSportTags")
    var postSportTags: HashSet<String>? = null,

    @SerializedName(value = "postCampaignTags")
    var postCampaignTags: Set<String>? = null,

    @SerializedName(value = "referredPost")
    var referredPostId: String? = null,

    @SerializedName(value = "referredPostType")
    var referredPostType: String? = null,

    @SerializedName(value = "postText")
    var postText: String? = null,

    @SerializedName(value = "interactiveContentType", alternate = ["postType"])
    var interactiveContentType: String? = null,

    @SerializedName(value = "interactiveContentUrl", alternate = ["postMedia"])
    var interactiveContentUrl: String? = null,

    // Local-only URI of the media, not serialized by Gson
    @GsonExclude
    var localInteractiveContentUri: Uri? = null,

    @SerializedName(value = "engagementScore")
    var engagementScore: Double? = null,

    @SerializedName(value = "likeCount", alternate = ["countPostLikes"])
    var likeCount: Long? = null,

    @SerializedName(value = "commentCount", alternate = ["countPostComments"])
    var commentCount: Long? = null,

    @SerializedName(value = "countPostViews")
    var countPostViews: Long? = null,

    @SerializedName(value = "countWAShares", alternate = ["countPostWAShares"])
    var countWAShares: Long? = null,

    @SerializedName(value = "countPostReports")
    var countPostReports: Long? = null,

    @SerializedName(value = "countPostHashtags")
    var countPostHashtags: Int? = null,

    @SerializedName(value = "countPostUserMentions")
    var countPostUserMentions: Int? = null,

    @SerializedName(value = "tags", alternate = ["postHashtags"])
    var tags: HashSet<String>? = null,

    @SerializedName(value = "mentions", alternate = ["postUserMentions"])
    var mentions: HashSet<String>? = null,

    @SerializedName(value = "createdAt")
    var createdAt: String? = null,

    @SerializedName(value = "isLiked")
    var isLikedByMe: Boolean? = null,

    @SerializedName(value = "amIFollowingAuthor")
    var amIFollowingAuthor: Boolean? = null,

    @SerializedName(value = "isCommentingOff")
    var isCommentingOff: Boolean? = null

) : ListItem, Parcelable, Cloneable {

    // Passes null for each of the 27 properties in declaration order, giving Java callers and
    // reflection an explicit no-arg constructor; adding a property means adding one more null
    // here.
    constructor() : this(
        null, null,
        null, null, null,
        null, null, null,
        null, null,
        null, null, null,
        null,
        null, null, null, null, null,
        null, null,
        null, null, null,
        null, null, null
    )

    // Every instance reports the DATA kind, so the list never treats a post as another kind of
    // row.
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA

    // Declared in the body, so data class equals, hashCode and copy ignore it, and Parcelize
    // leaves it out; a post restored from a parcel starts unselected.
    @GsonExclude
    private var itemSelected: Boolean = false

    override fun isItemSelectable(): Boolean = true

    override fun isItemSelected(): Boolean = itemSelected

    override fun setIsItemSelected(value: Boolean) {
        itemSelected = value
    }

    // Object.clone makes a shallow copy, so the clone shares postedBy and the tag and mention sets
    // with the original; implementing Cloneable is what keeps it from throwing.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
