/*
 * Shows CartItem rows with CartItemViewHolder, binding each from the list given to the
 * constructor. That list is typed List but is handed to the base adapter through a MutableList
 * cast, so the base adapter and itemList refer to the same object.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.payments.CartItem
import `in`.co.caltazo.caltazo.databinding.LayoutCartListItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.CartItemViewHolder

class CartItemListAdapter(context: Context, val itemList: List<ListItem>) :
    BaseRecyclerAdapter(context, itemList as MutableList<ListItem>) {

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CartItemViewHolder(
            LayoutCartListItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder class throws IllegalStateException, and an element that is not a
        // CartItem throws ClassCastException.
        if(holder !is CartItemViewHolder) throw IllegalStateException("un-supported view holder")
        else holder.bind(itemList[position] as CartItem)
    }
}
