/*
 * Request body for creating a payment order for a cart through a chosen gateway.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway

/**
 * notes may be null, and Gson leaves null fields out of the JSON by default.
 */
data class CreateOrderDTO(

    @SerializedName("gateway")
    val gateway: PaymentGateway,

    @SerializedName("cartId")
    val cartId: String,

    @SerializedName("notes")
    val notes: Map<String, String>?,
)
