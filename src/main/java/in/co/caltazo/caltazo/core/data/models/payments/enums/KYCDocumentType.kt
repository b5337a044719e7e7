/*
 * Lists the KYC document kinds, each paired with a string resource id for its display title.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.R

enum class KYCDocumentType(@StringRes val title: Int) {
    /**
     * Each SerializedName value equals its constant name, so Gson reads and writes the same text
     * it would by default; keep the two in step if either is renamed.
     */
    @SerializedName("aadhar")
    aadhar(R.string.aadhar),

    @SerializedName("driving_license")
    driving_license(R.string.driving_license),

    @SerializedName("pan_card")
    pan_card(R.string.pan_card),

    @SerializedName("voter_id")
    voter_id(R.string.voter_id),

    @SerializedName("passport")
    passport(R.string.passport),
}
