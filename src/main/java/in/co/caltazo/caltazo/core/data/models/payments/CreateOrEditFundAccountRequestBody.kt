/*
 * Holds bank account details for creating or editing a fund account, serialized to JSON by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so all six keys must be supplied when building the body.
 */
data class CreateOrEditFundAccountRequestBody(

    @SerializedName("accountHolderName")
    val accountHolderName: String,

    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("ifsc")
    val ifsc: String,

    @SerializedName("documentProofUri")
    val documentProofUri: String,

    @SerializedName("bankCode")
    val bankCode: String,

    @SerializedName("bankName")
    val bankName: String
)
