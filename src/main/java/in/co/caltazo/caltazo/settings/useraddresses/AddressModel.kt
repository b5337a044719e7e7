/*
 * Holds one user address parsed by Gson. Each field maps to a JSON key through @SerializedName,
 * and the id accepts either "_id" or "id". Every field is nullable and defaults to null. The class
 * implements java.io.Serializable, so instances can be put into a Bundle or an Intent extra.
 */
package `in`.co.caltazo.caltazo.settings.useraddresses

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by the annotated names, so renaming a Kotlin property keeps the JSON mapping.
 * The null defaults let callers create an empty instance with no arguments.
 */
class AddressModel(

    @SerializedName(
        value = "_id",
        alternate = ["id"]
    )
    var id: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("line1")
    var line1: String? = null,

    @SerializedName("line2")
    var line2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("pincode")
    var pincode: String? = null,

    @SerializedName("landmark")
    var landmark: String? = null,

    @SerializedName("contactNumber")
    var contactNumber: String? = null,

    @SerializedName("coords")
    var coords: Array<Double>? = null
) : java.io.Serializable
