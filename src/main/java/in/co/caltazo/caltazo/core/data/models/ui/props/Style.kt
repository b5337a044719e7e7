/*
 * Holds the optional style settings that the Button, Icon and Media models each carry, read from
 * JSON by Gson and made Parcelable by Parcelize.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so JSON that omits a key yields null there.
 */
@Parcelize
data class Style(
    @SerializedName("elevationPx")
    val elevationPx: Short?,
    @SerializedName("layoutParam")
    val layoutParam: LayoutParam?,
    @SerializedName("background")
    val background: Background?,
    @SerializedName("border")
    val border: Border?,
    @SerializedName("padding")
    val padding: Padding?,
    @SerializedName("margin")
    val margin: Margin?
): Parcelable
