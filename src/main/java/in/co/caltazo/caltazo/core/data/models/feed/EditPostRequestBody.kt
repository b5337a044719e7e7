/*
 * Holds the fields sent to edit a post, each mapped by Gson to its annotated JSON key.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and default Gson drops nulls from the output, so a request can carry
 * only the changed fields.
 */
data class EditPostRequestBody(
    @SerializedName(value = "areCommentsEnabled") val areCommentsEnabled: Boolean?,
    @SerializedName(value = "caption") val caption: String?,
    @SerializedName(value = "hashTags") val hashTags: Set<String>?,
    @SerializedName(value = "taggedSports") val taggedSports: Set<String>?,
    @SerializedName(value = "taggedUsers") val taggedUsers: Set<String>?
)
