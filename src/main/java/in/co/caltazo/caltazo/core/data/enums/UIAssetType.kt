/*
 * Enumerates UI asset kinds, which Gson reads and writes by their uppercase names.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import com.google.gson.annotations.SerializedName

enum class UIAssetType {
    @SerializedName("BANNER")
    BANNER,
    @SerializedName("LAYOUT")
    LAYOUT
}
