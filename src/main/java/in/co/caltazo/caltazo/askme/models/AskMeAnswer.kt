/*
 * Maps an answer to and from JSON with Gson, using the SerializedName keys rather than the
 * property names. Each constructor property is nullable with a null default, so any key missing
 * from the JSON stays null.
 */
package `in`.co.caltazo.caltazo.askme.models

import com.google.firebase.Timestamp
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User
import java.util.ArrayList

/**
 * Reading accepts likeCount or numLikes, and dislikeCount or numDislikes, while writing uses the
 * first name of each pair. lastModified is declared outside the constructor, so equals, hashCode
 * and toString ignore it and copy() leaves it null.
 */
data class AskMeAnswer(@SerializedName("_id")
                       var id: String? = null,
                       @SerializedName("postedBy")
                       var user: User? = null,
                       @SerializedName("answer")
                       var answer: String? = null,
                       @SerializedName("createdAt")
                       var createdAt: String? = null,
                       @SerializedName(value = "likeCount", alternate = ["numLikes"])
                       var likeCount: Long? = null,
                       @SerializedName(value = "dislikeCount", alternate = ["numDislikes"])
                       var dislikeCount: Long? = null,
                       @SerializedName("questionId")
                       var questionId: String? = null,
                       @SerializedName("hashtags")
                       var hashTags: ArrayList<String>? = null,
                       @SerializedName("userMentions")
                       var userTags: ArrayList<String>? = null,
                       @SerializedName("voteType")
                       var voteType: Byte? = null) {
    /**
     * When this answer was last edited on this device; not sent.
     */
    @Transient
    var lastModified: Timestamp? = null
}
