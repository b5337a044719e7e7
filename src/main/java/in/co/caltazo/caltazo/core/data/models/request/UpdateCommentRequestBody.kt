/*
 * Gson body for editing a comment's text and user mentions.
 */
package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

data class UpdateCommentRequestBody(
    @SerializedName("commentText")
    var commentText: String? = null,

    @SerializedName("userMentions")
    var userMentions: Set<String>? = null
) {
    /**
     * Requires non-empty text; mentions are not checked.
     */
    fun isValid() = !commentText.isNullOrEmpty()
}
