/*
 * Fills one notification row from a Notification: a background tint for read state, an optional
 * action button, up to three images loaded with Glide, a title from HTML or plain text, and a
 * relative timestamp. Each visible state is set on every call, both when a value is present and
 * when it is absent, because RecyclerView reuses this holder for other notifications. Row clicks
 * are passed back through the adapter's listener, and that listener is bound again on each call.
 */
package `in`.co.caltazo.caltazo.notifications.viewholders

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.databinding.LayoutNotificationItemBinding
import `in`.co.caltazo.caltazo.notifications.NotificationRecyclerAdapter
import `in`.co.caltazo.caltazo.notifications.models.Notification
import `in`.co.caltazo.caltazo.util.DateTimeUtils

class NotificationItemViewHolder(val binding: LayoutNotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        context: Context,
        notification: Notification,
        itemClickListener: NotificationRecyclerAdapter.NotificationClickListener
    ) {
        // bgcolor
        if (notification.readAt == null) {
            // A null readAt marks the notification as unread, so it gets the light blue tint. Read
            // rows are set back to white so a reused holder does not keep an earlier unread tint.
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_F4F9FB))
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // actionBtn
        if (notification.actionButton == null) {
            binding.notificationActionButton.visibility = View.GONE
        } else {
            binding.notificationActionButton.visibility = View.VISIBLE
            binding.notificationActionButton.text = notification.actionButton!!.text
            binding.notificationActionButton.setOnClickListener {
                Toast.makeText(context, "But this is yet to be implemented", Toast.LENGTH_SHORT).show()
            }
        }

        // click
        itemView.setOnClickListener {
            // The listener is replaced on every bind, so the lambda always reports the
            // notification currently shown, not one from an earlier use of this holder.
            itemClickListener.onItemClick(notification)
        }

        // imageview1a
        binding.imageview1a.setVisibilityBool(!notification.smallImageUri.isNullOrBlank())
        // Visibility and loading use the same blank check, so Glide only starts a request when
        // there is an image to show.
        if (!notification.smallImageUri.isNullOrBlank()) {
            Glide.with(binding.imageview1)
                .load(notification.smallImageUri)
                .placeholder(R.drawable.icon_avatar_user) // for no thumbnail case
                .into(binding.imageview1a)
        }

        // imageview2
        binding.imageview2.setVisibilityBool(!notification.bigImageUri.isNullOrBlank())
        // Unlike the other two images, this one has no placeholder, so it stays empty until Glide
        // finishes loading.
        if (!notification.bigImageUri.isNullOrBlank()) {
            Glide.with(binding.imageview2)
                .load(notification.bigImageUri)
                .into(binding.imageview2)
        }

        // imageview1b
        binding.imageview1b.setVisibilityBool(!notification.iconUri.isNullOrBlank())
        if (!notification.iconUri.isNullOrBlank()) {
            Glide.with(binding.imageview1b)
                .load(notification.iconUri)
                .placeholder(R.drawable.icon_like_filled)
                .into(binding.imageview1b)
        }

        // body
        if (notification.titleHtml != null) {
            // HTML wins whenever it is present, and titlePlain is only a fallback.
            // FROM_HTML_MODE_LEGACY separates block elements such as paragraphs with blank lines.
            binding.textViewNotificationTitle.text =
                HtmlCompat.fromHtml(notification.titleHtml!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            binding.textViewNotificationTitle.text = notification.titlePlain
        }

        // createdAt must be non-null, or the !! throws. The text is measured against the clock at
        // bind time, so it only refreshes when the row is bound again.
        binding.textViewNotificationTimestamp.text =
            DateTimeUtils.microFormatDateWithStandardPastFormata(
                context, notification.createdAt!!,
                System.currentTimeMillis()
            )


    }
}
