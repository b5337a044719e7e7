/*
 * Gson body for refreshing an access token; callers pass only the refresh token, as grantType
 * defaults to REFRESH_TOKEN.
 */
package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

data class RefreshAccessTokenRequestBody(
    @SerializedName("refreshToken")
    val refreshToken : String,

    @SerializedName("grantType")
    val grantType : String = "REFRESH_TOKEN"
)
