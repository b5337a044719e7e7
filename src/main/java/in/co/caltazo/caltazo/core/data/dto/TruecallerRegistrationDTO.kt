/*
 * Gson body for registering through Truecaller, where tcResolutionId takes the place of the
 * country, mobile and OTP fields of the mobile registration body.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.models.Address

/**
 * profilePic and referralCode are optional, and interests is a Set, so duplicates drop out before
 * serialization.
 */
data class TruecallerRegistrationDTO(

    @SerializedName("tcResolutionId")
    val tcResolutionId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("profilePic")
    val profilePic: Media?,

    @SerializedName("referralCode")
    val referralCode: String?,

    @SerializedName("address")
    val address: Address,

    @SerializedName("interests")
    val interests: Set<String>,

    @SerializedName("sendUpdatesOnWhatsApp")
    val sendUpdatesOnWhatsApp: Boolean
)
