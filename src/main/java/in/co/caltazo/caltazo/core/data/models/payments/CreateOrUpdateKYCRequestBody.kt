/*
 * KYC document details for creating or updating a record, serialized by Gson.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType

/**
 * Properties are mutable vars, and dobOnDocument is sent as a plain JSON number rather than a date
 * string.
 */
data class CreateOrUpdateKYCRequestBody(

    @SerializedName("documentType")
    var documentType: KYCDocumentType,

    @SerializedName("documentId")
    var documentId: String,

    @SerializedName("documentUri")
    var documentUri: String,

    @SerializedName("nameOnDocument")
    var nameOnDocument: String,

    @SerializedName("dobOnDocument")
    var dobOnDocument: Long
)
