/*
 * Holds a user registration request whose fields Gson serializes under the names in their
 * annotations, and checks that request before it is sent. The defaults preselect the athlete
 * category, the country, and opt-ins for the password copy and WhatsApp updates. The isValid
 * getter runs its checks in order and can also write a default into sendMeACopyOfPassword.
 */
package `in`.co.caltazo.caltazo.core.data.models.request

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.Address
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ParticipationLevel
import `in`.co.caltazo.caltazo.core.data.enums.Sport
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.util.PatternUtils

data class UserRegistrationRequestBodyV2(

    @SerializedName("primaryEmail")
    var primaryEmail: String? = null,

    @SerializedName("userCategory")
    var userCategory: UserCategory? = UserCategory.ATHLETE,

    @SerializedName("playingLevel")
    var playingLevel: ParticipationLevel = ParticipationLevel.OTHERS ,

    @SerializedName("sports")
    var sports: Set<Sport>? = null,

    @SerializedName("fullName")
    var fullName: String? = null,

    @SerializedName("country")
    var country: Alpha3Country? = Alpha3Country.IND,

    @SerializedName("primaryMobile")
    var primaryMobile: String? = null,

    @SerializedName("mobileOtpVerificationToken")
    var mobileOtpVerificationToken: String? = null,

    @SerializedName("loginPassword")
    var loginPassword: String? = null,

    @SerializedName("sendMeACopyOfPassword")
    var sendMeACopyOfPassword: Boolean? = true,

    @SerializedName("address")
    var address: Address? = null,

    @SerializedName("sendUpdatesOnWhatsApp")
    var sendUpdatesOnWhatsApp: Boolean? = true

) {
    /**
     * Each read walks the branches from top to bottom, and the first matching check returns false.
     * A request that passes every check returns true.
     */
    val isValid: Boolean
        get() {
            when {
                primaryEmail.isNullOrEmpty() -> {
                    return false
                }

                primaryMobile.isNullOrEmpty() -> {
                    return false
                }

                mobileOtpVerificationToken.isNullOrEmpty() -> {
                    return false
                }

                fullName.isNullOrEmpty() || userCategory == null || country == null || address == null -> {
                    return false
                }

                // The !! cannot throw, because || reaches it only when the password is non-empty.
                // A five-character password such as "abc12" fails here.
                loginPassword.isNullOrEmpty() || loginPassword!!.length < 6 -> {
                    return false
                }

                sports.isNullOrEmpty() -> {
                    return false
                }

                // The !! depends on the null-or-empty mobile check above having returned first, so
                // this branch must stay below it.
                PatternUtils.PHONE_WITHOUT_PLUS.matcher(primaryMobile!!).matches().not() -> {
                    return false
                }

                userCategory == UserCategory.ATHLETE && playingLevel == null -> {
                    return false
                }
                // A valid request with no choice made defaults to not sending the password
                sendMeACopyOfPassword == null -> {
                    // Reading isValid therefore changes the object, and because this branch sets
                    // the field without returning, control falls through to return true.
                    sendMeACopyOfPassword = false
                }
            }
            return true
        }

    /**
     * This reruns every check, including the write above.
     */
    fun notValid(): Boolean = !isValid
}
