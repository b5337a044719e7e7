/*
 * Request body that reports a payment outcome for an order: a success flag, the order ID and the
 * gateway used, plus the gateway's own order ID, payment ID and signature, and optional notes.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway

/**
 * The gateway IDs and signature are nullable, so a body with success false can still be built
 * without them.
 */
data class CreatePaymentRequestBody(
    @SerializedName("success") val success: Boolean,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("paymentGateway") val paymentGateway: PaymentGateway,
    @SerializedName("gatewayOrderId") val gatewayOrderId: String?,
    @SerializedName("gatewayPaymentId") val gatewayPaymentId: String?,
    @SerializedName("signature") val signature: String?,
    @SerializedName("notes") val notes: Map<String, String>?
)
