/*
 * Holds one booking read through Gson field names, linking its author and booked user, and serves
 * as a plain data row in recycler lists that is never selectable.
 */
package `in`.co.caltazo.caltazo.core.data.models

import com.google.gson.annotations.SerializedName
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

data class Booking(
    @SerializedName("_id") val _id: String?,
    @SerializedName("authorId") val authorId: User?,
    @SerializedName("bookingOfUserId") val bookingOfUserId: User?,
    @SerializedName("createdAt") val createdAt: Long?,
) : ListItem{

    override fun getItemKind() = ListItem.ItemKind.DATA
    override fun isItemSelectable() = false
    override fun isItemSelected() = false
    override fun setIsItemSelected(value: Boolean) {
        // NA
    }
}
