/*
 * Carries a mobile number, its country as an Alpha3Country value and an OTP verification token,
 * mapped to JSON by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country

data class ChangeMobileRequestDTO(
    @SerializedName("country")
    val country: Alpha3Country,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("otpVerificationToken")
    val otpVerificationToken: String
)
