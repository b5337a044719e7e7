/*
 * Describes one sport as a list row, holding its code plus string and drawable resource ids, and
 * always reports itself as a data item that is never selectable.
 */
package `in`.co.caltazo.caltazo.ui.picker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class SportListItem(
    val sportCode: String,
    @StringRes val sportNameResource: Int,
    @DrawableRes val sportIconResource: Int
) : ListItem {

    override fun getItemKind(): ListItem.ItemKind = ListItem.ItemKind.DATA
    override fun isItemSelectable(): Boolean = false
    override fun isItemSelected(): Boolean = false
    /**
     * Ignores the value, so the selection state stays false.
     */
    override fun setIsItemSelected(value: Boolean) {}
}
