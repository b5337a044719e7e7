/*
 * Gson body for a password reset: account email, OTP verification token and the new password
 * entered twice.
 */
package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * All fields start null except the copy flag, which defaults to true.
 */
data class PasswordResetRequestBody(
    @SerializedName("primaryEmail")
    var email: String? = null,

    @SerializedName("otpVerificationToken")
    var otpVerificationToken: String? = null,

    @SerializedName("newPassword")
    var newPassword: String? = null,

    @SerializedName("confirmNewPassword")
    var confirmNewPassword: String? = null,

    @SerializedName("sendMeACopyOfPassword")
    var sendMeACopyOfPassword: Boolean? = true,
)
