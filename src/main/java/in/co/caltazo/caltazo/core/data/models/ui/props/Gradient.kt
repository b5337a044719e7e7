/*
 * Gradient spec with optional start, middle and end color ints and an optional Short angle; every
 * field is nullable, so any may be absent.
 */
package `in`.co.caltazo.caltazo.core.data.models.ui.props

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Gradient(
    @SerializedName("startColor")
    val startColor: Int?,

    @SerializedName("endColor")
    val endColor: Int?,

    @SerializedName("middleColor")
    val middleColor: Int?,

    @SerializedName("angle")
    val angle: Short?
) : Parcelable
