/*
 * Border style with a required color int and pixel width, plus an optional CornerRadius; Gson
 * names match the property names.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Border(
    @SerializedName("color")
    val color: Int,

    @SerializedName("widthPx")
    val widthPx: Int,

    @SerializedName("cornerRadius")
    val cornerRadius: CornerRadius?
): Parcelable
