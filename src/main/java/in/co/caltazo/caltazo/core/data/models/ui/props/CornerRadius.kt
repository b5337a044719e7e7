/*
 * Per-corner radius values, each a nullable Short so any corner can be left unset; the companion's
 * all() builds one with every corner equal.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CornerRadius(
    @SerializedName("topStart")
    val topStart: Short?,
    @SerializedName("topEnd")
    val topEnd: Short?,
    @SerializedName("bottomStart")
    val bottomStart: Short?,
    @SerializedName("bottomEnd")
    val bottomEnd: Short?
) : Parcelable {
    companion object {
        /**
         * all(8) sets topStart, topEnd, bottomStart and bottomEnd to 8, so no corner stays null.
         */
        fun all(valuePx: Short): CornerRadius {
            return CornerRadius(
                topStart = valuePx,
                topEnd = valuePx,
                bottomStart = valuePx,
                bottomEnd = valuePx
            )
        }
    }
}
