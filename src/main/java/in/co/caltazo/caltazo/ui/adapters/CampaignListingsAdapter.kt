/*
 * Shows a list of CampaignMinified items with one AvailableCampaignViewHolder per row, and hands
 * the constructor's listener to every holder it creates. The constructor list is used both for the
 * item count and for binding.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignAvailableCampaignItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.AvailableCampaignViewHolder

class CampaignListingsAdapter(
    context: Context,
    val list: MutableList<ListItem>,
    val listener: AvailableCampaignListener
) : BaseRecyclerAdapter(context, list) {

    /**
     * Empty subtype, so callers implement the view holder's item listener through a name that
     * belongs to this adapter.
     */
    interface AvailableCampaignListener : AvailableCampaignViewHolder.AvailableCampaignItemListener {

    }

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutCampaignAvailableCampaignItemBinding.inflate(
            LayoutInflater.from(context), parent, false)
        return AvailableCampaignViewHolder(binding, listener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AvailableCampaignViewHolder) {
            // The cast throws ClassCastException if a row holds any other kind of ListItem;
            // holders of other classes are skipped without binding.
            holder.bind(list[position] as CampaignMinified)
        }
    }
}
