/*
 * Payload that Gson serializes to a single partner field holding the chosen BankingPartner enum
 * value.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner

data class CreateCustomerRequestBody(
    @SerializedName("partner") val partner: BankingPartner
)
