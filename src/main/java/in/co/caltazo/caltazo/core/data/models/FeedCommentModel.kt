/*
 * Holds a comment or reply on a feed post, read from JSON through Gson and passed between Android
 * components as a Parcelable. Every constructor field is nullable and defaults to null, so partial
 * server payloads and locally built drafts fit the same type. The two validity checks let a caller
 * reject a draft before sending it. The errors property sits outside the constructor, so equals,
 * hashCode, copy and the generated parcel all leave it out.
 */
package `in`.co.caltazo.caltazo.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedCommentModel(
        @SerializedName("_id")
        var _id: String? = null,

        @SerializedName("postId")
        var postId: String? = null,

        @SerializedName("commentText")
        var commentText: String? = null,

        @SerializedName("postedBy")
        var postedBy: User? = null,

        @SerializedName("createdAt")
        var createdAt: Long? = null,

        @SerializedName("likeCount")
        var likeCount: Long? = null,

        @SerializedName("isLiked")
        var isLikedByAuthor: Boolean? = null,

        @SerializedName("isEdited")
        var isEdited: Boolean? = null,

        @SerializedName("repliesCount")
        var repliesCount: Long? = null,

        // If reply, then it's comment's id otherwise it's null
        @SerializedName("replyToCommentId")
        var replyToCommentId: String? = null,

        // Any mentions happened in this comment and it's id
        @SerializedName("userMentions")
        var userMentions: Set<String>? = null

) : Parcelable {

    /**
     * What the server found wrong with a created reply; null when it was taken as is.
     */
    @SerializedName("errors")
    var errors: ErrorCode? = null

    /**
     * True whenever the server attached any error code, whatever its value.
     */
    val hasError: Boolean
        get() = errors != null

    /**
     * isNullOrEmpty treats null and "" alike, but whitespace-only text such as " " still passes.
     */
    fun isValidComment() = if (
            postId.isNullOrEmpty() ||
            commentText.isNullOrEmpty()
    ) false else true

    /**
     * A reply also needs its parent comment id, e.g. postId "p" and text "hi" with a null
     * replyToCommentId gives false.
     */
    fun isValidCommentReply() = if (
            postId.isNullOrEmpty() ||
            replyToCommentId.isNullOrEmpty() ||
            commentText.isNullOrEmpty()
    ) false else true

    /**
     * Lists only the constructor properties, so errors never appears in the output.
     */
    override fun toString(): String {
        return "FeedCommentModel(_id=$_id, postId=$postId, commentText=$commentText, postedBy=$postedBy, createdAt=$createdAt, likeCount=$likeCount, isLikedByAuthor=$isLikedByAuthor, isEdited=$isEdited, repliesCount=$repliesCount, replyToCommentId=$replyToCommentId, userMentions=$userMentions)"
    }
}
