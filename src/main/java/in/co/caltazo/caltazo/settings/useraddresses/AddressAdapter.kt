/*
 * Feeds a RecyclerView from a mutable list of AddressModel that the caller owns.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder passes the model at the
 * position, the position and the listener to AddressItemViewHolder.bindToRecycler. The list is
 * held by reference, so the caller must notify the adapter after changing it.
 */
package `in`.co.caltazo.caltazo.settings.useraddresses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R

class AddressAdapter(
    context: Context,
    private val addressList: MutableList<AddressModel>,
    private val itemInteractionListener: ItemInteractionListener
) : RecyclerView.Adapter<AddressItemViewHolder>() {

    /**
     * Implemented by the host to receive events for an item, its edit action and its remove
     * action, with the bound position and model.
     */
    interface ItemInteractionListener {
        fun onItemClick(position: Int, address: AddressModel)
        fun onEditItemClick(position: Int, address: AddressModel)
        fun onRemoveItemClick(position: Int, address: AddressModel)
    }

    override fun onBindViewHolder(holder: AddressItemViewHolder, position: Int) {
        holder.bindToRecycler(addressList[position], position, itemInteractionListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_address_item,
            parent,
            false
        )
        return AddressItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addressList.size
    }
}
