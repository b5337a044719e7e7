/*
 * Request body for redeeming wallet balance, serialised by Gson: a whole-number amount in the
 * given wallet currency, paid to the fund account named by fundAccountId and tagged with a
 * transaction purpose.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

data class WalletRedeemRequestBody(
    @SerializedName("fundAccountId")
    val fundAccountId: String,
    @SerializedName("walletCurrency")
    val walletCurrency: WalletCurrency,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("purpose")
    val purpose: WalletTransactionPurpose,
)
