/*
 * Holds a parcelable city, state and country that can be read from Gson JSON and written to an
 * org.json object.
 */
package `in`.co.caltazo.caltazo.core.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class Address(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("country")
    var country: String? = null
) : Parcelable {

    /**
     * Null parts appear as the literal text null, so an address with only a city gives "X, null,
     * null".
     */
    val formattedAddress: String
        get() = "$city, $state, $country"

    fun toJSON(): JSONObject {
        val jsonObject = JSONObject()
        // putOpt skips null values, so a missing part leaves no key in the object.
        jsonObject.putOpt("city", city)
        jsonObject.putOpt("state", state)
        jsonObject.putOpt("country", country)
        return jsonObject
    }
}
