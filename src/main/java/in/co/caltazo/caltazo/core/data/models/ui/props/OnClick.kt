package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// On Click
@Parcelize
data class OnClick(
    @SerializedName(value = "uri")
    val uri: String?,
    @SerializedName(value = "android")
    val android: AndroidOnClick?
) : Parcelable
