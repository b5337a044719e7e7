/*
 * A User plus the ISO timestamp of the view, which Gson reads from the lastViewedAt key.
 */
package `in`.co.caltazo.caltazo.profile_views.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.ProfileRelated.User

@Keep
data class ProfileView(
    @SerializedName("lastViewedAt")
    var lastViewedAt: String? = null
) : User() {

    /**
     * Prints only lastViewedAt; no inherited User field appears in the output.
     */
    override fun toString(): String {
        return "ProfileViewModel{" +
            "lastViewedAt='" + lastViewedAt + '\''.toString() +
            '}'.toString()
    }
}
