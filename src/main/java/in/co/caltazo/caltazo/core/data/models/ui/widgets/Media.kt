/*
 * Models a media item as a required content uri with an optional thumbnail uri, MediaType, Style
 * and OnClick.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.widgets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.core.data.models.ui.MediaType
import `in`.co.caltazo.caltazo.core.data.models.ui.props.OnClick
import `in`.co.caltazo.caltazo.core.data.models.ui.props.Style
import kotlinx.parcelize.Parcelize

/**
 * Gson fills each field from the JSON key named in its SerializedName, and Parcelize lets the
 * object pass through Android Parcels.
 */
@Parcelize
data class Media(
    @SerializedName("thumbnailUri")
    val thumbnailUri: String?,
    @SerializedName("contentUri")
    val contentUri: String,
    @SerializedName("mediaType")
    val mediaType: MediaType?,
    @SerializedName("style")
    val style: Style?,
    @SerializedName("onClick")
    val onClick: OnClick?,
): Parcelable
