/*
 * Gson model of a feed comment like reply that holds the isLiked flag.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName

data class FeedCommentLikeResponse(
    @SerializedName("isLiked")
    var isLiked: Boolean,
)
