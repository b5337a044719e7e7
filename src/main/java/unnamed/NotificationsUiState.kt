/*
 * Holds the notifications screen's pagination client, item list and empty flag, with value-style
 * equality, hashing and text. Equality and hash rely on each field's own equals and hashCode.
 * Because the item list is a mutable ArrayList, its contents take part in both, so the hash
 * changes when items are added or removed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

class NotificationsUiState(
    isNotificationsEmpty: MutableLiveData<Boolean>,
    notificationPagination: CursorBasedPaginationClient<Long>,
    notificationItemsList: ArrayList<ListItem>
) {
    val notificationPagination: CursorBasedPaginationClient<Long> = notificationPagination
    val notificationItemsList: ArrayList<ListItem> = notificationItemsList
    val isNotificationsEmpty: MutableLiveData<Boolean> = isNotificationsEmpty

    /**
     * Fields are compared in the order pagination, items, empty flag, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationsUiState) {
            return false
        }
        if (this.notificationPagination != other.notificationPagination) {
            return false
        }
        if (this.notificationItemsList != other.notificationItemsList) {
            return false
        }
        if (this.isNotificationsEmpty != other.isNotificationsEmpty) {
            return false
        }
        return true
    }

    /**
     * Computes (pagination * 31 + items) * 31 + flag; for field hashes 1, 2 and 3 this gives (31 +
     * 2) * 31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        val i = notificationPagination.hashCode() * 31
        val i1 = (notificationItemsList.hashCode() + i) * 31
        return isNotificationsEmpty.hashCode() + i1
    }

    /**
     * The text begins with "UiState(" rather than the class name.
     */
    override fun toString(): String {
        return "UiState(notificationPagination=" + notificationPagination + ", notificationItemsList=" + notificationItemsList + ", isNotificationsEmpty=" + isNotificationsEmpty + ")"
    }
}
