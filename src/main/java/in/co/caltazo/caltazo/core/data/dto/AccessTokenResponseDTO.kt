/*
 * Holds an access token and a refresh token, each with its own Long expiry value, mapped to JSON
 * keys by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The "bearer" default for tokenType applies when built in Kotlin without it.
 */
data class AccessTokenResponseDTO(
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
