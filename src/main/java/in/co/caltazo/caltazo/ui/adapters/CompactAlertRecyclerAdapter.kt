/*
 * Shows CompactAlert rows with CompactAlertItemViewHolder and gives each new holder the current
 * item click listener, which may be null. The listener comes from the constructor (null through
 * the two-argument constructor) and can be replaced with setOnItemClickListener. When a holder is
 * recycled, the Glide load on its alert icon is cleared before the base handling runs.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.core.data.models.CompactAlert
import `in`.co.caltazo.caltazo.databinding.LayoutCompactAlertsItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.viewholders.CompactAlertItemViewHolder

class CompactAlertRecyclerAdapter(
        context: Context, compactAlertItemsList: List<ListItem>,
        onItemClickListener: ItemClickListener<CompactAlert>?
): BaseRecyclerAdapter(context, compactAlertItemsList as MutableList<ListItem>) {

    private var itemClickListener: ItemClickListener<CompactAlert>? = onItemClickListener

    constructor(context: Context, compactAlertsList: List<ListItem>): this(context, compactAlertsList, null)

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // itemClickListener is read here when the holder is created, so a later
        // setOnItemClickListener reaches only holders created after that call.
        return CompactAlertItemViewHolder(
                LayoutCompactAlertsItemBinding.inflate(LayoutInflater.from(context), parent, false),
                itemClickListener)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompactAlertItemViewHolder) {
            holder.bindUI(itemsList[position] as CompactAlert)
        } else {
            throw IllegalArgumentException("holder must be of type BookingUserItemViewHolder")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CompactAlertItemViewHolder) {
            // Clearing cancels any pending load into this ImageView and releases its image, so a
            // late load cannot show up in the row once it is reused.
            Glide.with(holder.layoutCompactAlertsItemBinding.imageViewAlertIcon).clear(holder.layoutCompactAlertsItemBinding.imageViewAlertIcon)
        }
        super.onViewRecycled(holder)
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener<CompactAlert>?) {
        itemClickListener = onItemClickListener
    }
}
