/*
 * Background style with a nullable color int and a nullable Gradient, so either or both may be
 * absent.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Background(
    @SerializedName("color")
    val color: Int?,

    @SerializedName("gradient")
    val gradient: Gradient?
) : Parcelable
