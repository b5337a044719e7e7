/*
 * Holds a payout status's description, source and reason from JSON; any missing key leaves null.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

data class RazorpayPayoutStatusDetails(
    @SerializedName("description")
    val description: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("reason")
    val reason: String?
)
