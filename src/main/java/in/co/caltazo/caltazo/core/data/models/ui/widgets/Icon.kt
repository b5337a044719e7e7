/*
 * Models an icon as a required uri string with optional Position and Style, decoded by Gson and
 * made Parcelable by Parcelize; Button nests it as its optional icon.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.widgets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.Position
import `in`.co.caltazo.caltazo.core.data.models.ui.props.Style
import kotlinx.parcelize.Parcelize

@Parcelize
data class Icon(
    @SerializedName("uri")
    val uri: String,
    @SerializedName("position")
    val position: Position?,
    @SerializedName("style")
    val style: Style?,
): Parcelable
