/*
 * Carries a nullable wallet transaction id, which Gson writes under the key walletTxnId.
 */
package `in`.co.caltazo.caltazo.core.data.models.campaigns

import com.google.gson.annotations.SerializedName

data class ParticipateInCampaignDTO(
    @SerializedName(value = "walletTxnId")
    val walletTxnId: String?
)
