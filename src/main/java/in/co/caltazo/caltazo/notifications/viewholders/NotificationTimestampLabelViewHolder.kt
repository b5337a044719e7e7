/*
 * Binds a section header row in the notifications list, setting its text from a
 * NotificationHeaderItem and applying fixed padding.
 */
package `in`.co.caltazo.caltazo.notifications.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.databinding.LayoutNotificationLabelItemBinding
import `in`.co.caltazo.caltazo.notifications.models.NotificationHeaderItem

class NotificationTimestampLabelViewHolder(val binding: LayoutNotificationLabelItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindUi(headerItem: NotificationHeaderItem) {
        // setPadding takes raw pixels, so these are 16 px left, 24 px top, 0 px right and 12 px
        // bottom, not dp values.
        itemView.setPadding(16, 24, 0, 12)
        binding.textviewNotificationHeader.text = headerItem.text
    }
}
