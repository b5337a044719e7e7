/*
 * Request payload for debiting a wallet, built in code and written to JSON by Gson under the keys
 * given in each SerializedName.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

/**
 * The amount is an Int, so it holds whole numbers only; notes is the only field that may be null.
 */
data class DebitWalletRequestBody(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("walletCurrency")
    val walletCurrency: WalletCurrency,
    @SerializedName("purpose")
    val purpose: WalletTransactionPurpose,
    @SerializedName("notes")
    val notes: Map<String, String>?
)
