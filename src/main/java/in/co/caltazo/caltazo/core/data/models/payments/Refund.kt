/*
 * Holds one refund record that Gson maps to and from JSON, with each property bound to its key by
 * @SerializedName.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.enums.Currency

/**
 * The _id, updatedAt, createdAt and __v properties are nullable vars, so they may be absent or
 * reassigned after construction. The links to the gateway, users, cart, order and payment, plus
 * currency and amount, are non-null vals.
 */
data class Refund(
    @SerializedName("_id") var _id: String?,
    @SerializedName("gatewayRefundId") val gatewayRefundId: String,
    @SerializedName("authorizedByUserId") val authorizedByUserId: String,
    @SerializedName("beneficiaryUserId") val beneficiaryUserId: String,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("currency") val currency: Currency,
    @SerializedName("amount") val amount: Long,
    @SerializedName("reason") val reason: String?,
    @SerializedName("notes") val notes: Map<String, String>?,
    @SerializedName("updatedAt") var updatedAt: Long?,
    @SerializedName("createdAt") var createdAt: Long?,
    @SerializedName("__v") var __v: Long?
)
