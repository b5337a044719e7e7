/*
 * Lists credential kinds such as email, mobile, username and referral code, which Gson reads and
 * writes by the matching @SerializedName string.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import com.google.gson.annotations.SerializedName

enum class CredentialType {
    @SerializedName("UNDEFINED")
    UNDEFINED,

    @SerializedName("PRIMARY_EMAIL")
    PRIMARY_EMAIL,

    @SerializedName("PRIMARY_MOBILE")
    PRIMARY_MOBILE,

    @SerializedName("USERNAME")
    USERNAME,

    @SerializedName("REFERRAL_CODE")
    REFERRAL_CODE
}
