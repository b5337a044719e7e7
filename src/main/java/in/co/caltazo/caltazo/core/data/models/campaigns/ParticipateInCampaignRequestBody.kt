/*
 * Request body for joining a campaign, carrying a payment ID and order ID, either of which may be
 * null.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName

data class ParticipateInCampaignRequestBody(
    @SerializedName("paymentId")
    val paymentId: String?,
    @SerializedName("orderId")
    val orderId: String?,
)
