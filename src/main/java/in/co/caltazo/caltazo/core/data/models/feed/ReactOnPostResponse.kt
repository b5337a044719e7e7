/*
 * Holds the reactions before and after reacting on a post, either of which may be null.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

data class ReactOnPostResponse(
    @SerializedName(value = "oldReaction") val oldReaction: Reaction?,
    @SerializedName(value = "newReaction") val newReaction: Reaction?
)
