/*
 * Models one user's reaction on a post as read from JSON, with every field nullable.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.User

data class PostReaction(
    @SerializedName("_id") val _id: String?,
    @SerializedName("authorId") val userId: String?,
    @SerializedName("postId") val postId: String?,
    @SerializedName("author") val user: User?,
    @SerializedName("reaction") val reaction: Int?,
    @SerializedName("createdAt") val createdAt: Long?
) {
    /**
     * Recomputed on each read by passing the raw code to Reaction.fromCode, which gets null when
     * the code is absent.
     */
    val reactionEnum: Reaction? get() = Reaction.fromCode(reaction)
}
