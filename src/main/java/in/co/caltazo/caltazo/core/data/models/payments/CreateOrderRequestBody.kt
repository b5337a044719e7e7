/*
 * Request body for placing an order on a cart through a chosen payment gateway, with optional
 * standard taxes, standard charges and free-form string notes. Gson writes each enum value by its
 * constant name or by its own SerializedName.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.PaymentGateway
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardCharge
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.StandardTax

/**
 * Only gateway and cartId are required; the tax list, charge list and notes map may each be null.
 */
data class CreateOrderRequestBody(
    @SerializedName("gateway") val gateway: PaymentGateway,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("standardTaxes") val standardTaxes: List<StandardTax>?,
    @SerializedName("standardCharges") val standardCharges: List<StandardCharge>?,
    @SerializedName("notes") val notes: Map<String, String>?,
)
