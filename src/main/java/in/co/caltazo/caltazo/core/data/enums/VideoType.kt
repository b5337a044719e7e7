/*
 * Enumerates video categories that Gson reads and writes by their own names; @Keep stops shrinking
 * from removing or renaming them.
 */
package `in`.co.caltazo.caltazo.core.data.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class VideoType {
    @SerializedName("premium_content")
    premium_content,
    @SerializedName("miscellaneous")
    miscellaneous,
    @SerializedName("banner")
    banner,
    @SerializedName("shots")
    shots
}
