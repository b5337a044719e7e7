package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Guest login: the chosen user category (its numeric code) and preferred sports.
 */
data class GuestBasedLoginRequestBody(
    @SerializedName("userCategory")
    var userCategory: Int? = null,
    @SerializedName("preferredSports")
    var preferredSports: List<String>? = null,
)
