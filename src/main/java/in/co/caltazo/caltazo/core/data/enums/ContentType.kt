/*
 * Lists content kinds, each read and written by Gson as its uppercase name.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import com.google.gson.annotations.SerializedName

enum class ContentType {
    @SerializedName("IMAGE")
    IMAGE,

    @SerializedName("VIDEO")
    VIDEO,

    @SerializedName("GIF")
    GIF,

    @SerializedName("LAYOUT")
    LAYOUT
}
