/*
 * Records one identity-document submission for a user together with the outcome of its review, as
 * a Gson-mapped record whose values are all nullable.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.KYCDocumentType
import `in`.co.caltazo.caltazo.core.data.models.payments.enums.VerificationStatus

/**
 * documentType and verificationStatus are enums, which Gson matches to enum constants by their
 * names or SerializedName values, so an unrecognised string becomes null. The dates and times are
 * kept as Long numbers.
 */
data class KYC(
    @SerializedName("_id") val _id: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("documentType") val documentType: KYCDocumentType?,
    @SerializedName("documentId") val documentId: String?,
    @SerializedName("documentUri") val documentUri: String?,
    @SerializedName("nameOnDocument") val nameOnDocument: String?,
    @SerializedName("dobOnDocument") val dobOnDocument: Long?,
    @SerializedName("verificationStatus") val verificationStatus: VerificationStatus?,
    @SerializedName("lastSubmittedAt") val lastSubmittedAt: Long?,
    @SerializedName("verifiedAt") val verifiedAt: Long?,
    @SerializedName("verifiedBy") val verifiedBy: String?,
    @SerializedName("verificationComment") val verificationComment: String?,
    @SerializedName("createdAt") val createdAt: Long?,
)
