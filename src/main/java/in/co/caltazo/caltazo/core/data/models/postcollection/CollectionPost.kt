/*
 * Holds one post's membership in a post collection. Gson fills each field from the JSON key named
 * in its annotation, and any key that is absent stays null.
 */
package `in`.co.caltazo.caltazo.core.data.models.postcollection

import com.google.gson.annotations.SerializedName

data class CollectionPost(
    @SerializedName("_id")
    var _id: String?,

    @SerializedName("postCollectionId")
    var postCollectionId: String?,

    @SerializedName("postId")
    var postId: String?,

    @SerializedName("postCreatedAt")
    var postCreatedAt: Long?,

    @SerializedName("createdAt")
    var createdAt: Long?,
)
