/*
 * Holds display text and optional styling, read from JSON by Gson's serialized names and passed
 * between Android components as a Parcelable; styling keys absent from the JSON stay null.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.widgets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.TextAlignment
import `in`.co.caltazo.caltazo.core.data.models.ui.TextStyle
import kotlinx.parcelize.Parcelize

@Parcelize
data class Text(
    @SerializedName("text")
    val text: String,
    @SerializedName("allCaps")
    val allCaps: Boolean?,
    @SerializedName("color")
    val color: Int?,
    @SerializedName("sizePx")
    val sizePx: Int?,
    @SerializedName("textStyle")
    val textStyle: TextStyle?,
    @SerializedName("textAlignment")
    val textAlignment: TextAlignment?,
): Parcelable
