/*
 * A post record read from JSON by Gson through the serialized names, passed between Android
 * components as a Parcelable, and shown as a selectable data row in the shared recycler list. The
 * like, comment, caption and self-state fields are mutable so the screen can change them in place.
 * The selection flag is a plain field outside the constructor, so it is left out of the parcel and
 * comes back false after unparcelling.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.feed.create_post.LocalMedia
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The id is read from either "_id" or "id", and the challenge fields are read from the
 * "taggedCampaigns" keys.
 */
@Parcelize
data class FeedPost(
    @SerializedName("_id", alternate = ["id"])
    val _id: String?,

    @SerializedName("authorId")
    val authorId: String?,

    @SerializedName("areCommentsEnabled")
    val areCommentsEnabled: Boolean?,

    @SerializedName("caption")
    var caption: String?,

    @SerializedName("type")
    val type: PostType?,

    @SerializedName("media")
    val media: Media?,

    @SerializedName("likesCount")
    var likesCount: Int?,

    @SerializedName("commentsCount")
    var commentsCount: Int?,

    @SerializedName("viewsCount")
    val viewsCount: Int?,

    @SerializedName("waSharesCount")
    val waSharesCount: Int?,

    @SerializedName("hashTagsCount")
    val hashTagsCount: Int?,

    @SerializedName("hashTags")
    val hashTags: Set<String>?,

    @SerializedName("taggedUsersCount")
    val taggedUsersCount: Int?,

    @SerializedName("taggedUsers")
    val taggedUsers: Set<String>?,

    @SerializedName("taggedInterests")
    val taggedInterests: Set<String>?,

    @SerializedName("taggedCampaignsCount")
    val taggedChallengesCount: Int?,

    @SerializedName("taggedCampaigns")
    val taggedChallenges: Set<String>?,

    @SerializedName("createdAt")
    val createdAt: Date?,

    @SerializedName("author")
    val author: User?,

    @SerializedName("_selfReaction")
    var _selfReaction: Int?,

    @SerializedName("_selfFollowsAuthor")
    var _selfFollowsAuthor: Boolean?,

    var localMedia: LocalMedia? = null

) : ListItem, Parcelable, Cloneable {
    /**
     * Passes null for all 22 parameters, including localMedia.
     */
    constructor() : this(
        null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * A null count counts as 0, and the result never drops below 0: null gives 0, 3 gives 2, and 0
     * stays 0.
     */
    fun decrementLikeCount() {
        this.likesCount = ((this.likesCount ?: 0) - 1).coerceAtLeast(0)
    }

    /**
     * A null count becomes 1, and there is no upper bound.
     */
    fun incrementLikeCount() {
        this.likesCount = (this.likesCount ?: 0) + 1
    }

    override fun isItemSelected(): Boolean = selected

    override fun setIsItemSelected(value: Boolean) {
        selected = value
    }

    // Backs both the selected and the booked state.
    @IgnoredOnParcel
    @JvmField
    var selected = false

    fun isItemBooked(): Boolean = selected

    fun setIsItemBooked(value: Boolean) {
        selected = value
    }

    /**
     * Every post is a data row and can always be selected.
     */
    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
    override fun isItemSelectable(): Boolean = true

    fun reactionEnum(): Reaction? {
        return Reaction.fromCode(this._selfReaction)
    }
    /**
     * Object.clone makes a shallow copy, so the sets, media and author stay shared with the
     * original, while selected is copied by value.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
