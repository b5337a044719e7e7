/*
 * Wraps one username so Gson sends it as a one-key JSON object.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class ChangeUsernameRequestDTO(
    @SerializedName("username")
    val username: String
)
