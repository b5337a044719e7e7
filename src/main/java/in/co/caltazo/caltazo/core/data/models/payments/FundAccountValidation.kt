/*
 * Holds one fund account validation record read by Gson, linking a user and fund account to the
 * partner's own validation id, its status and its result. Every field is a nullable var, so a key
 * missing from the JSON leaves that field null instead of failing the parse.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.AccountValidationStatus
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.BankingPartner

/**
 * The JSON key "_id" keeps its leading underscore, and createdAt is a Long with no unit given
 * here.
 */
data class FundAccountValidation(
    @SerializedName("_id")
    var _id: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("fundAccountId")
    var fundAccountId: String?,
    @SerializedName("partnerFundAccountValidationId")
    var partnerFundAccountValidationId: String?,
    @SerializedName("partner")
    var partner: BankingPartner?,
    @SerializedName("status")
    var status: AccountValidationStatus?,
    @SerializedName("validationResult")
    var validationResult: AccountValidationResult?,
    @SerializedName("createdAt")
    var createdAt: Long?,
)
