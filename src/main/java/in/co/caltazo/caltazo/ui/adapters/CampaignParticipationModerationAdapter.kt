/*
 * Builds a moderation list that mixes three kinds of rows: multi-heading headers, single-heading
 * headers and CampaignParticipationWithUser entries. getItemViewTypeForDataViews maps each item's
 * class to one of three view type ids held by the instance. getDataObjectViewHolder turns that id
 * into the matching holder, and onBindDataViewHolder casts the item back according to the holder's
 * class. Participation rows also receive the row position, the constructor listener and
 * activeUserId.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignParticipationModerationHeaderRecyclerItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignParticipationModerationRecyclerItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutListHeaderItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignParticipationModerationHeaderViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignParticipationModerationViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.ListHeaderItemViewHolder

class CampaignParticipationModerationAdapter(
    context: Context,
    val list: MutableList<ListItem>,
    val listener: CampaignParticipationModerationListener,
    val activeUserId: String
) : BaseRecyclerAdapter(context, list) {

    /**
     * The three view type ids come from View.generateViewId, so each is a distinct value fixed for
     * this adapter instance, and a new adapter gets new numbers.
     */
    val headerViewType = View.generateViewId()
    val participationViewType = View.generateViewId()
    val singleHeaderViewType = View.generateViewId()

    interface CampaignParticipationModerationListener : ListItemInteractionListener<CampaignParticipationWithUser>

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            headerViewType -> ListHeaderItemViewHolder(
                LayoutListHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            participationViewType -> CampaignParticipationModerationViewHolder(
                LayoutCampaignParticipationModerationRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )
            // The single-heading header holder gets only its binding and no listener, unlike
            // participation rows.
            singleHeaderViewType -> {
                val binding = LayoutCampaignParticipationModerationHeaderRecyclerItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CampaignParticipationModerationHeaderViewHolder(binding)
            }
            else -> throw IllegalStateException("unsupported view type =$viewType")
        }
    }

    /**
     * For example, with the list [SingleHeaderItem, CampaignParticipationWithUser], position 0
     * returns singleHeaderViewType and position 1 returns participationViewType; any other class
     * throws IllegalStateException.
     */
    override fun getItemViewTypeForDataViews(position: Int): Int {
        return when(list[position]) {
            is ListHeaderItem.MultipleHeaderItem -> headerViewType
            is CampaignParticipationWithUser -> participationViewType
            is ListHeaderItem.SingleHeaderItem -> singleHeaderViewType
            else -> throw IllegalStateException("unsupported class object = ${list[position].javaClass.simpleName}")
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ListHeaderItemViewHolder) {
            // Each holder class is created only for its own view type, so these casts match the
            // item classes checked in getItemViewTypeForDataViews.
            holder.bindUI((list[position] as ListHeaderItem.MultipleHeaderItem).headings)
        } else if(holder is CampaignParticipationModerationHeaderViewHolder) {
            holder.bind((list[position] as ListHeaderItem.SingleHeaderItem).headings)
        } else if(holder is CampaignParticipationModerationViewHolder) {
            // activeUserId is passed through unchanged on every bind; the adapter does nothing
            // else with it.
            holder.bind(position, list[position] as CampaignParticipationWithUser, activeUserId)
        } else {
            throw IllegalStateException("unsupported view holder object=${holder.javaClass.simpleName}")
        }
    }
}
