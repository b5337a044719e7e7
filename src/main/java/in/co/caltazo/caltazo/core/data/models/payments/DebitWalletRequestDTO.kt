/*
 * Body of a wallet debit request, serialized by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletTransactionPurpose

/**
 * amount is an Int, so it carries no fractional part, and Gson's default settings leave null notes
 * out of the JSON.
 */
data class DebitWalletRequestDTO(

    @SerializedName("amount")
    val amount: Int,

    @SerializedName("currency")
    val currency: WalletCurrency,

    @SerializedName("purpose")
    val purpose: WalletTransactionPurpose,

    @SerializedName("notes")
    val notes: Map<String, String>?
)
