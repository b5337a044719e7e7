/*
 * Holds the access and refresh tokens that Gson parses from JSON, each paired with its own expiry
 * value.
 */
package `in`.co.caltazo.caltazo.core.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * tokenType falls back to bearer when Kotlin code builds this without it.
 */
data class AccessTokenResponse(
    @SerializedName("tokenType")
    val tokenType: String = "bearer",
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("accessTokenExpiresAt")
    val accessTokenExpiresAt: Long,
    @SerializedName("refreshTokenExpiresAt")
    val refreshTokenExpiresAt: Long
)
