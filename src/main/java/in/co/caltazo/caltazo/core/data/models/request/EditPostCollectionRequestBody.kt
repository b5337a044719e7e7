/*
 * Carries an edit to a post collection as Gson JSON. id is sent under the key _id, and description
 * and coverImage may be null.
 */
package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

data class EditPostCollectionRequestBody(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("coverImage")
    val coverImage: String?,
)
