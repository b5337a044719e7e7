/*
 * Holds one question bucket as Gson reads it from JSON, each property bound to the key of the same
 * name; only the id and title must be given, while the other properties take the defaults shown.
 */
package `in`.co.caltazo.caltazo.askme.models

import com.google.gson.annotations.SerializedName

data class QuestionBucketModel(
    @SerializedName("bucketId")
    var bucketId: String,

    @SerializedName("bucketTitle")
    var bucketTitle: String,

    @SerializedName("bucketDescription")
    var bucketDescription: String? = null,

    @SerializedName("bucketIconResource")
    var bucketIconResource: String? = null,

    @SerializedName("bucketPriority")
    var bucketPriority: Int = 1,

    @SerializedName("bucketQuestionCount")
    var bucketQuestionCount: Int = 0,

    @SerializedName("bucketAnswerCount")
    var bucketAnswerCount: Int = 0,

    @SerializedName("markAsHot")
    var markAsHot: Boolean = false
)
