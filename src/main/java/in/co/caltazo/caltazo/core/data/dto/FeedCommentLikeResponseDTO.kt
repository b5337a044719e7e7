/*
 * Holds whether a feed comment is liked; isLiked stays mutable after parsing.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class FeedCommentLikeResponseDTO(
    @SerializedName("isLiked")
    var isLiked: Boolean
)
