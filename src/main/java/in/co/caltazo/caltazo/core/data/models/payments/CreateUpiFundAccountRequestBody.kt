/*
 * Request body for a UPI fund account, holding one required VPA address.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

data class CreateUpiFundAccountRequestBody(
    @SerializedName("vpaAddress") val vpaAddress: String,
)
