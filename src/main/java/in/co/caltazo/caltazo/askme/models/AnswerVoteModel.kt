/*
 * Holds one vote on an answer as Gson maps it; every field defaults to null, so JSON keys that are
 * missing stay unset.
 */
package `in`.co.caltazo.caltazo.askme.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User

/**
 * votingUserId holds a whole User, read and written as a nested object under that key.
 */
data class AnswerVoteModel(
        @SerializedName("answerId")
        var answerId: String? = null,
        @SerializedName("questionId")
        var questionId: String? = null,
        @SerializedName("votingUserId")
        var votingUserId: User? = null,
        @SerializedName("voteType")
        var voteType: Byte? = null
)
