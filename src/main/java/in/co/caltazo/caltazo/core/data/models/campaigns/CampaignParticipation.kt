/*
 * Holds one user's entry in a campaign as parsed by Gson from JSON keys of the same names. Every
 * field is nullable, so callers must handle any key that is absent or null.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName

data class CampaignParticipation(
    @SerializedName("_id")
    val _id: String?,

    @SerializedName("campaignId")
    val campaignId: String?,

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("paymentId")
    val paymentId: String?,

    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("userPoints")
    val userPoints: Double?,

    @SerializedName("userRank")
    val userRank: Int?,

    @SerializedName("moderationStatus")
    val moderationStatus: CampaignParticipationModerationStatus?,

    @SerializedName("moderationReason")
    val moderationReason: String?,

    @SerializedName("createdAt")
    val createdAt: Long?

)
