/*
 * Sign-in reply parsed by Gson, carrying access-token details and the user.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.User

data class SignInResponseDTO(

    @SerializedName("accessToken")
    val accessToken: AccessTokenResponseDTO,

    @SerializedName("user")
    val user: User
)
