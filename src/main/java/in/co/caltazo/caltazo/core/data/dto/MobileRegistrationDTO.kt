/*
 * Request body for signing up with a mobile number and an OTP token, turned into JSON by Gson
 * under the key names given in each annotation.
 */
package `in`.co.caltazo.caltazo.core.data.dto

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.Address

/**
 * Only profilePic and referralCode may be null; interests is a Set, so repeated entries collapse
 * to one before it is written out as a JSON array.
 */
data class MobileRegistrationDTO(

    @SerializedName("country")
    val country: Alpha3Country,

    @SerializedName("mobile")
    val mobile: String,

    @SerializedName("otpToken")
    val otpToken: String,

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
