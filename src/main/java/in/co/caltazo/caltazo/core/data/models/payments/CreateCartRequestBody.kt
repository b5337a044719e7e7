/*
 * Payload that Gson serializes with items as a JSON object keyed by the map's strings, plus one
 * currency.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.enums.Currency

data class CreateCartRequestBody(
    @SerializedName("items") val items: Map<String, CartItem>,
    @SerializedName("currency") val currency: Currency
)
