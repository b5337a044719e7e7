/*
 * Lists CampaignAndUserParticipation items as active participations, each drawn by an
 * ActiveParticipationCampaignViewHolder that reports interactions to the constructor's listener.
 * Only the base adapter's default data view type is accepted. Any other view type, or any other
 * holder class at bind time, fails at once with IllegalArgumentException.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignAthleteParticipationRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.ActiveParticipationCampaignViewHolder

class CampaignParticipationActiveAdapter(
    context: Context, mutableList: MutableList<ListItem>, val listener: CampaignParticipationActiveListener
) : BaseRecyclerAdapter(context, mutableList) {

    interface CampaignParticipationActiveListener : ActiveParticipationCampaignViewHolder.ActiveParticipationCampaignListener

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getDefaultDataItemViewType comes from the base adapter; this adapter adds no view types
        // of its own, so every other value is rejected.
        return if(viewType != getDefaultDataItemViewType()) {
            throw IllegalArgumentException("unsupported viewType ${viewType}")
        } else {
            val binding = LayoutCampaignAthleteParticipationRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ActiveParticipationCampaignViewHolder(binding, listener)
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode widened to Long, so an item keeps its id when it moves in
        // the list as long as its hashCode stays the same.
        return itemsList[position].hashCode().toLong()
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder !is ActiveParticipationCampaignViewHolder) {
            throw IllegalArgumentException("unsupported view holder ${holder.javaClass.simpleName} " +
                    "at position $position")
        } else {
            holder.bind(itemsList[position] as CampaignAndUserParticipation)
        }
    }
}
