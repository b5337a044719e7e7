/*
 * Displays a notification list that mixes timestamp label rows and notification rows in one
 * RecyclerView, built on BaseRecyclerAdapter's data-view hooks. For each position,
 * getItemViewTypeForDataViews picks a view type from the item's class. getDataObjectViewHolder
 * then inflates the matching binding and holder for that type, and onBindDataViewHolder binds the
 * item at that position, passing the click listener to notification rows. The three hooks must
 * agree on the class-to-type pairing, because binding casts items without checking.
 */
package `in`.co.caltazo.caltazo.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.databinding.LayoutNotificationItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutNotificationLabelItemBinding
import `in`.co.caltazo.caltazo.notifications.models.Notification
import `in`.co.caltazo.caltazo.notifications.models.NotificationHeaderItem
import `in`.co.caltazo.caltazo.notifications.viewholders.NotificationItemViewHolder
import `in`.co.caltazo.caltazo.notifications.viewholders.NotificationTimestampLabelViewHolder
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class NotificationRecyclerAdapter(
    context: Context,
    itemsList: MutableList<ListItem>,
    private val notificationClickListener: NotificationClickListener,
) :
    BaseRecyclerAdapter(context, itemsList) {
    /**
     * generateViewId returns a new value on each call, so the two view types differ from each
     * other, and each stays fixed for this adapter instance.
     */
    private val headerViewType = View.generateViewId()
    private val itemViewType = View.generateViewId()

    override fun getDataObjectViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            headerViewType -> {
                val itemLabelBinding = LayoutNotificationLabelItemBinding
                    .inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                NotificationTimestampLabelViewHolder(itemLabelBinding)
            }
            itemViewType -> {
                val itemBinding = LayoutNotificationItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                NotificationItemViewHolder(itemBinding)
            }
            else -> throw IllegalStateException("unsupported view type = $viewType")
        }
    }

    override fun getItemViewTypeForDataViews(position: Int): Int {
        // Any list item other than these two notification models throws here, so callers must put
        // only these two classes in itemsList.
        return when (val item = itemsList[position]) {
            is NotificationHeaderItem -> {
                headerViewType
            }
            is Notification -> {
                itemViewType
            }
            else -> throw IllegalStateException("unsupported class = ${item.javaClass.simpleName}")
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts assume the item at this position still has the class that chose this holder's
        // view type. A holder of any other type is left unbound.
        when (holder) {
            is NotificationItemViewHolder -> {
                val notification = itemsList[position] as Notification
                holder.bind(context, notification, notificationClickListener)
            }
            is NotificationTimestampLabelViewHolder -> {
                val header = itemsList[position] as NotificationHeaderItem
                holder.bindUi(header)
            }
        }
    }

    interface NotificationClickListener {
        fun onItemClick(notification: Notification)
        fun markAllRead()
    }
}
