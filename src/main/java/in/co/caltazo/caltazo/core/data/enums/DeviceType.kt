/*
 * Lists client device kinds, each read and written by Gson as its uppercase name.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import com.google.gson.annotations.SerializedName

enum class DeviceType {
    @SerializedName("MOBILE")
    MOBILE,
    @SerializedName("BROWSER")
    BROWSER,
    @SerializedName("TABLET")
    TABLET,
    @SerializedName("TV")
    TV;
}
