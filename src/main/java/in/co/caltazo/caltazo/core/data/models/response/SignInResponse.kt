/*
 * Gson model of a sign-in reply that bundles the user type, the nested AccessTokenResponse token
 * pair and the signed-in User.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.data.models.User

data class SignInResponse(
    @SerializedName("userType")
    val userType: UserType,

    @SerializedName("accessToken")
    val accessToken: AccessTokenResponse,

    @SerializedName("user")
    val user: User
)
