package `in`.co.caltazo.caltazo.askme.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User
import java.io.Serializable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Implements Serializable, so every field type, including User, must also be Serializable, or
 * writing an instance throws NotSerializableException. The ArrayList fields already satisfy this.
 * User is only Parcelable, so a question with an author is kept in a Bundle as a Parcelable.
 */
@Parcelize
data class AskMeQuestion(@SerializedName("postedBy")
                         var questionAuthor: User? = null,
                         @SerializedName("_id")
                         var id: String? = null,
                         @SerializedName("question")
                         var question: String? = null,
                         @SerializedName("createdAt")
                         var createdAt: String? = null,
                         @SerializedName("answerCount")
                         var answerCount: Int? = null,
                         @SerializedName("questionBucket")
                         var questionBucket: String? = null,
                         @SerializedName("hashtags")
                         var hashTags: ArrayList<String>? = null,
                         @SerializedName("questionViewsCount")
                         var questionViewCount: Long? = null,
                         @SerializedName("userMentions")
                         var userTags: ArrayList<String>? = null) : Serializable, Parcelable
