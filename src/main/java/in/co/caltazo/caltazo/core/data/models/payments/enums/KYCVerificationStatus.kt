/*
 * Maps each KYC verification state parsed from JSON to the icon, message and colour resources that
 * display it, so one parsed value carries everything needed to render it.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.R

enum class KYCVerificationStatus(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    @ColorRes val colorRes: Int,
) {
    /**
     * Lowercase JSON strings map to constants through SerializedName, and Gson's default enum
     * handling turns an unknown string into null.
     */
    @SerializedName("pending")              pending (R.drawable.icon_pending_sandclock, R.string.kyc_verification_is_in_progress, R.color.yellow_ffbe00),
    @SerializedName("failed")               failed (R.drawable.icon_failed, R.string.kyc_failed_resubmit, R.color.red_c74f3f),
    @SerializedName("verified")             verified (R.drawable.icon_success, R.string.kyc_verified_success, R.color.green_3bb45a)
}
