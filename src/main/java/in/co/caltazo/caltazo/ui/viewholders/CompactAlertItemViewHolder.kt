/*
 * Shows one compact alert row: bindUI loads the header icon through Glide with a placeholder and
 * sets the title, and a tap on the row container reports the holder's adapter position and the
 * bound alert to the optional listener.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.CompactAlert
import `in`.co.caltazo.caltazo.databinding.LayoutCompactAlertsItemBinding
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

class CompactAlertItemViewHolder(
    val layoutCompactAlertsItemBinding: LayoutCompactAlertsItemBinding,
    val onItemClickListener: ItemClickListener<CompactAlert>?
) :
    RecyclerView.ViewHolder(layoutCompactAlertsItemBinding.root) {

    companion object {
        /**
         * Fixed view-type value 0 for this kind of row.
         */
        const val viewType = 0
    }



    fun bindUI(compactAlert: CompactAlert) {
        Glide.with(layoutCompactAlertsItemBinding.imageViewAlertIcon).load(compactAlert.alertHeaderIconUri).placeholder(R.drawable.image_placeholder).into(layoutCompactAlertsItemBinding.imageViewAlertIcon)
        layoutCompactAlertsItemBinding.textViewAlertTitle.text = compactAlert.alertTitle
        // The listener is replaced on every bind, so a recycled row reports the alert it now
        // shows, and adapterPosition is read when the tap happens rather than at bind time.
        layoutCompactAlertsItemBinding.containerCompactAlertItem.setOnClickListener {
            onItemClickListener?.onItemClick(adapterPosition, compactAlert)
        }
    }
}
