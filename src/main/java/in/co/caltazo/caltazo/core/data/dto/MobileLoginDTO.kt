/*
 * Carries a mobile number, its Alpha3Country and an OTP token; it matches MobilePasswordLoginDTO
 * except that otpToken replaces password.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country

data class MobileLoginDTO(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("country")
    val country: Alpha3Country,
    @SerializedName("otpToken")
    val otpToken: String
)
