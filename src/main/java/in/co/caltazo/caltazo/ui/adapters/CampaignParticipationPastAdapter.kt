/*
 * Lists CampaignAndUserParticipation items as past participations, one
 * PastParticipationCampaignViewHolder each, and hands the constructor listener to every holder for
 * interactions. It accepts only the base adapter's default data view type and only its own holder
 * class, and throws IllegalArgumentException otherwise.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignPastParticipationRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.PastParticipationCampaignViewHolder

class CampaignParticipationPastAdapter(
    context: Context, val listOfItem: MutableList<ListItem>,
    val listener: PastParticipationCampaignViewHolder.ContestParticipationInteractionListener
) : BaseRecyclerAdapter(context, listOfItem) {

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == getDefaultDataItemViewType()) {
            val binding = LayoutCampaignPastParticipationRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PastParticipationCampaignViewHolder(binding, listener)
        } else {
            throw IllegalArgumentException("unsupported view type =$viewType")
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder !is PastParticipationCampaignViewHolder) {
            throw IllegalArgumentException("unsupported view holder = ${holder.javaClass.simpleName} " +
                    "at position= $position")
        } else {
            // The holder gets the row position along with the item. Reading listOfItem works
            // because it is the same list object given to the base adapter. An element that is not
            // a CampaignAndUserParticipation throws ClassCastException.
            holder.bind(position, listOfItem[position] as CampaignAndUserParticipation)
        }
    }
}
