/*
 * Adapts the user result list for the search screen's RecyclerView: every data row gets a
 * SearchItemViewHolder carrying the click listener, rows are bound only when the item is a User,
 * and recycled rows release their avatar load.
 */
package `in`.co.caltazo.caltazo.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.databinding.LayoutSearchItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class SearchAdapter(
    context: Context,
    itemList: MutableList<ListItem>,
    private val itemInteractionListener: ListItemInteractionListener<User>,
) : BaseRecyclerAdapter(context, itemList)  {

    /**
     * viewType is ignored; every data row uses the same layout.
     */
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchItemViewHolder(view, itemInteractionListener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = itemsList[position]

        // Items of other types, or other holders, are left unbound.
        if (holder is SearchItemViewHolder && data is User) {
            holder.bindToRecycler(data)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SearchItemViewHolder) {
            holder.onViewRecycled()
        }
    }
}
