/*
 * Gson-mapped counts of questions asked and answers given; either is null when its key is absent.
 */
package `in`.co.caltazo.caltazo.askme.models

import com.google.gson.annotations.SerializedName

data class AskMeAnalytics(
        @SerializedName("questionAsked")
        var questionAsked: Int?,
        @SerializedName("answersGiven")
        var answersGiven: Int?
)
