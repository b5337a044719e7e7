/*
 * Carries the text of a timestamp label row; like Notification, it is a data row that is never
 * selectable.
 */
package `in`.co.caltazo.caltazo.notifications.models

import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class NotificationHeaderItem(var text: String) : ListItem {
    override fun getItemKind() = ListItem.ItemKind.DATA
    override fun setIsItemSelected(value: Boolean) = Unit
    override fun isItemSelected() = false
    override fun isItemSelectable() = false
}
