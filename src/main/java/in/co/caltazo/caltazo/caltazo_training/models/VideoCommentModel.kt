/*
 * Holds one video comment read from JSON by Gson, with each property bound to its key by
 * SerializedName; all properties are nullable and default to null, so absent keys stay null.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User

/**
 * The userId key yields a whole User object, and the two sets drop repeated entries.
 */
data class VideoCommentModel(
    @SerializedName("_id") var id: String? = null,
    @SerializedName("countReplies") var countReplies: Int? = null,
    @SerializedName("replyToComment") var replyToComment: String? = null,
    @SerializedName("videoId") var videoId: String? = null,
    @SerializedName("userId") var userId: User? = null,
    @SerializedName("commentText") var commentText: String? = null,
    @SerializedName("userMentions") var userMentions: HashSet<String>? = null,
    @SerializedName("tags") var tags: HashSet<String>? = null,
    @SerializedName("createdAt") var createdAt: String? = null
)
