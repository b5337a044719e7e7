/*
 * Carries a new email address with an OTP verification token, mapped to JSON by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequestDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("otpVerificationToken")
    val otpVerificationToken: String
)
