/*
 * Three verification statuses, each mapped by Gson from the matching lowercase JSON string.
 */
package `in`.co.caltazo.caltazo.core.data.models.payments.enums

import com.google.gson.annotations.SerializedName

enum class VerificationStatus {
    @SerializedName("pending")
    pending,

    @SerializedName("failed")
    failed,

    @SerializedName("verified")
    verified
}
