/*
 * Click action data: a required intent filter string and optional string-to-string extras, mapped
 * by Gson and Parcelable.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AndroidOnClick(
    @SerializedName("intentFilter")
    val intentFilter: String,

    @SerializedName("extras")
    val extras: Map<String, String>?
) : Parcelable
