/*
 * Shares the mobile and country fields of MobileLoginDTO, with a password in place of the OTP
 * token, serialised by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country

data class MobilePasswordLoginDTO(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("country")
    val country: Alpha3Country,
    @SerializedName("password")
    val password: String
)
