/*
 * Gson request body for editing a comment; isValid is true only when commentText is non-null and
 * non-empty, so an empty string fails.
 */
package `in`.co.caltazo.caltazo.core.data.models.feed

import com.google.gson.annotations.SerializedName

data class UpdateCommentRequestBody(

    @SerializedName("commentText")
    var commentText: String? = null,

    @SerializedName("userMentions")
    var userMentions: Set<String>? = null

) {

    // we don't need to check user mentions
    val isValid: Boolean
        get() = !commentText.isNullOrEmpty()
}
