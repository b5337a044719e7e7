package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * Password login where id is an email address or a username.
 */
data class EmailOrUsernameBasedLoginRequestBody(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("password")
    var password: String? = null,
)
