/*
 * Holds a user's wallet record as Gson reads it from JSON, each property bound to the key named in
 * its SerializedName annotation, including the cash and diamond balances and the banking partner.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner

/**
 * Every property is a nullable var, so readers must handle a null for any of them.
 */
data class Wallet(
    @SerializedName("_id")
    var _id: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("isActive")
    var isActive: Boolean?,
    @SerializedName("partnerContactId")
    var partnerContactId: String?,
    @SerializedName("partner")
    var partner: BankingPartner?,
    @SerializedName("cash")
    var cash: Double?,
    @SerializedName("diamond")
    var diamond: Int?,
    @SerializedName("totalCashCredited")
    var totalCashCredited: Double?,
    @SerializedName("createdAt")
    var createdAt: Long?
)
