/*
 * Gson maps server JSON onto a referral record, with JSON keys named by @SerializedName. Every
 * top-level field is nullable, so a missing key becomes null, and the nested settlement may be
 * absent as a whole.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Referral(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("byUser")
    val byUser: String?,
    @SerializedName("toUser")
    val toUser: String?,
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("settlement")
    val settlement: Settlement?,
    @SerializedName("createdAt")
    val createdAt: Date?
) {
    /**
     * Unlike the outer record, the settlement's amount, wallet transaction id and timestamp are
     * declared non-null, so code reading a present settlement can use them without null checks.
     */
    data class Settlement(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("walletTxnId")
        val walletTxnId: String,
        @SerializedName("createdAt")
        val createdAt: Date
    )
}
