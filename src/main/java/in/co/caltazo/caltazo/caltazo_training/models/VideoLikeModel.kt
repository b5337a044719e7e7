/*
 * Holds one like read by Gson; the JSON key userId fills the nullable User property named user.
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User

data class VideoLikeModel(
    @SerializedName("_id") var id: String?,
    @SerializedName("videoId") var videoId: String?,
    @SerializedName("userId") var user: User?,
    @SerializedName("createdAt") var createdAt: String?
)
