/*
 * Request body for creating a bank fund account from a holder name, account number and IFSC code,
 * all required non-null strings.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

data class CreateBankFundAccountRequestBody(
    @SerializedName("accountHolderName") val accountHolderName: String,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("ifsc") val ifsc: String,
)
