/*
 * Reasons a KYC check can give, each matched from its lowercase JSON string.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import com.google.gson.annotations.SerializedName

/**
 * Unlike the status enum, these constants carry no display resources, and an unrecognised JSON
 * string reads as null.
 */
enum class KYCVerificationStatusReason {
    @SerializedName("document_information_mismatch")        document_information_mismatch,
    @SerializedName("document_not_clear")                   document_not_clear,
    @SerializedName("document_not_supported")               document_not_supported,
    @SerializedName("duplicate_document")                   duplicate_document,
    @SerializedName("profile_mismatch")                     profile_mismatch
}
