/*
 * Customer record linked to a banking partner, mapped to JSON through Gson.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner
import java.util.Date

/**
 * All four properties are nullable, so fields missing from the JSON stay null.
 */
data class Customer(

    @SerializedName("_id")
    var _id: String?,

    @SerializedName("partnerCustomerId")
    var partnerCustomerId: String?,

    @SerializedName("partner")
    var partner: BankingPartner?,

    @SerializedName("createdAt")
    var createdAt: Date?
)
