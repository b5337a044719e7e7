/*
 * Optional height, width and weight held as Short, filled by Gson from the named JSON keys and
 * made Parcelable by Parcelize.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LayoutParam(
    @SerializedName(value = "heightPx")
    val heightPx: Short?,
    @SerializedName(value = "widthPx")
    val widthPx: Short?,
    @SerializedName(value = "weight")
    val weight: Short?
) : Parcelable {
    companion object {
        /**
         * Int constants with the same values as Android's ViewGroup.LayoutParams sentinels, so
         * compare a Short field after toInt().
         */
        const val MATCH_PARENT = -1
        const val WRAP_CONTENT = -2
    }
}
