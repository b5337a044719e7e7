/*
 * Holds one user's rating of a season as Gson maps it from JSON. Every field is nullable, so
 * missing keys stay null, and id accepts "_id" or "id".
 */
package `in`.co.caltazo.caltazo.caltazo_training.models

import com.google.gson.annotations.SerializedName

data class SeasonRatingModel(
    @SerializedName(
        value = "_id",
        alternate = ["id"]
    )
    var id: String?,

    @SerializedName("seasonId")
    var seasonId: String?,

    @SerializedName("userId")
    var userId: String?,

    @SerializedName("numRating")
    var numRating: Byte?,

    @SerializedName("ratingCommentText")
    var ratingCommentText: String?,

    @SerializedName("createdAt")
    var createdAt: String?
)
