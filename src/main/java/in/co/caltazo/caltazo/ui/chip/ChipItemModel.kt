/*
 * Holds one chip's icon, id, title, optional selected drawable and padding, plus a mutable
 * selection flag.
 */
package `in`.co.caltazo.caltazo.ui.chip

import androidx.annotation.DrawableRes

data class ChipItemModel(
    @DrawableRes val chipIconResource: Int?, val chipId: String, val chipTitle: String,
    @DrawableRes val chipSelectedDrawableRes: Int? = null,
    val paddingHorizontal: Int? = null
) {
    var isSelected: Boolean = false
}
