/*
 * Pairs a cart id with a recharge plan id for Gson serialisation.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

data class WalletRechargeDTO(
    @SerializedName("cartId")
    val cartId: String,
    @SerializedName("planId")
    val planId: String,
)
