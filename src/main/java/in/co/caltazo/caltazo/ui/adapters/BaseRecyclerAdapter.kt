/*
 * Base adapter for lists that mix three kinds of rows in one shared mutable list. Info rows and a
 * trailing loading row are inflated and bound here; every DATA row is handed to the subclass for
 * its view type, holder creation and binding. View types come from View.generateViewId, so they
 * are unique within the process and cannot clash with ids a subclass generates the same way. Calls
 * to startLoading and stopLoading must be paired, and the items ahead of the loading row must not
 * change between them.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.ui.baserecycler.model.InfoItem
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem.ItemKind
import `in`.co.caltazo.caltazo.ui.baserecycler.model.LoadingItem
import `in`.co.caltazo.caltazo.ui.baserecycler.viewholder.InfoItemViewHolder
import `in`.co.caltazo.caltazo.ui.baserecycler.viewholder.LoadingItemViewHolder

abstract class BaseRecyclerAdapter(
    val context: Context,
    val itemsList: MutableList<ListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A false value makes stopLoading return at once without touching the list.
     */
    var isLoading: Boolean = false

    /**
     * Because these ids are generated per adapter instance, two adapters never share type ids, so
     * holders are not interchangeable between them through a shared view pool.
     */
    private val infoViewType = View.generateViewId()
    private val defaultDataViewType = View.generateViewId()
    private val loadingViewType = View.generateViewId()

    /**
     * The value -1 means no loading row is present.
     */
    private var loadingPosition: Int = -1

    override fun getItemCount(): Int = itemsList.size

    /**
     * Ids come from the item's hashCode, so equal items, or items whose hashes collide, get the
     * same id.
     */
    override fun getItemId(position: Int): Long = itemsList[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int {
        return when(itemsList[position].getItemKind()) {
            ItemKind.INFO -> infoViewType
            ItemKind.DATA -> getItemViewTypeForDataViews(position)
            ItemKind.LOADING -> loadingViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item at this position instead of being read from the
        // holder.
        val viewType = getItemViewType(position)
        when {
            viewType == infoViewType -> {
                (holder as InfoItemViewHolder).bindToRecycler(itemsList[position] as InfoItem)
            }
            viewType == loadingViewType -> {
                (holder as LoadingItemViewHolder).progressDescription.text =
                    (itemsList[position] as LoadingItem).loadingMessage
            }
            else -> {
                // Every type that is neither info nor loading lands here, including all types a
                // subclass returns for its data rows.
                onBindDataViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == infoViewType -> {
                val rootView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_info_message_recycler_view_item, parent, false)
                InfoItemViewHolder(rootView)
            }
            viewType == loadingViewType -> {
                val rootView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_recycler_view_item, parent, false)
                LoadingItemViewHolder(rootView)
            }
            else -> {
                getDataObjectViewHolder(parent, viewType)
            }
        }
    }

    fun startLoading() {
        isLoading = true
        // The loading row goes at the current end of the list; with 5 items it is placed at index
        // 5 and the list grows to 6.
        loadingPosition = itemsList.size
        itemsList.add(
            LoadingItem(context.getString(
                R.string.profile_view_recycler_loading_object_message
            ))
        )
        // If the list was empty before the add, a full refresh is sent instead of a single
        // insertion.
        if (loadingPosition == 0) {
            notifyDataSetChanged() //first item
        } else {
            notifyItemInserted(loadingPosition)
        }
    }

    fun stopLoading() {
        if (!isLoading) {
            return
        }
        isLoading = false
        // Nothing is removed if no loading position was recorded or the list is already empty.
        if (loadingPosition == -1 || itemsList.size == 0) {
            return
        }
        // This removes by the index saved in startLoading, so it relies on no items having been
        // inserted or removed before that index in the meantime.
        itemsList.removeAt(loadingPosition)
        if (itemsList.size == 0) {
            // When the loading row was the only item, the now-empty list is refreshed as a whole.
            notifyDataSetChanged() //last item
        } else {
            notifyItemRemoved(loadingPosition)
        }
        loadingPosition = -1
    }

    abstract fun getDataObjectViewHolder(parent : ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder

    /**
     * By default every data row shares one type; subclasses override this to tell data rows apart.
     */
    open fun getItemViewTypeForDataViews(position: Int): Int {
        return defaultDataViewType
    }

    /**
     * This gives subclasses access to the base's default data type, which is otherwise private.
     */
    fun getDefaultDataItemViewType(): Int = defaultDataViewType

    abstract fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int)
}
