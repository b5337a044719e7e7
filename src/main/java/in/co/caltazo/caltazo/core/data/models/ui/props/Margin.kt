/*
 * Per-side margins in Short; each side is nullable, so Gson leaves a side null when its key is
 * absent, and Parcelize makes it Parcelable.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// Margin configuration
@Parcelize
data class Margin(
    @SerializedName(value = "start")
    val start: Short?,
    @SerializedName(value = "end")
    val end: Short?,
    @SerializedName(value = "top")
    val top: Short?,
    @SerializedName(value = "bottom")
    val bottom: Short?
) : Parcelable {
    /**
     * Factories set every side non-null: horizontal(8) gives start 8, end 8, top 0, bottom 0, so
     * unnamed sides become zero rather than null.
     */
    companion object {
        fun all(valuePx: Short) = Margin(valuePx, valuePx, valuePx, valuePx)
        fun horizontal(valuePx: Short) = Margin(valuePx, valuePx, 0, 0)
        fun vertical(valuePx: Short) = Margin(0, 0, valuePx, valuePx)
    }
}
