/*
 * Models a button as required text and click action plus an optional icon and style, decoded from
 * JSON by Gson and made Parcelable by Parcelize.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.widgets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.props.OnClick
import `in`.co.caltazo.caltazo.core.data.models.ui.props.Style
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    @SerializedName("text")
    val text: Text,
    @SerializedName("onClick")
    val onClick: OnClick,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("style")
    val style: Style?,
): Parcelable
