/*
 * Shows a campaign leaderboard using BaseRecyclerAdapter. The base still handles info and loading
 * rows, while the three kinds of data row are handled here: list headers, participant rows and a
 * winner-cutoff marker. Each item class maps to its own generated view type, which inflates a
 * view-binding layout into a matching holder. Binding then dispatches on the holder's class and
 * passes along the campaign-wide values given to the constructor. The three when blocks must stay
 * in step, because any class, view type or holder outside this set throws IllegalStateException.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignLeaderboardRankCutoffItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignLeaderboardUserItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutListHeaderItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardUserItemViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardWinnerRankCutoffItemViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.ListHeaderItemViewHolder

/**
 * The campaign state, winnerCutoffRank, the complete-list flag and the optional interaction
 * listener are passed unchanged to every participant row, while activeUserId is only used to mark
 * the current user's row.
 */
class CampaignLeaderboardRecyclerAdapter(
    context: Context,
    private val activeUserId: String,
    private val campaignState: CampaignState,
    private val winnerCutoffRank: Int,
    private val isCompleteLeaderBoardList: Boolean,
    itemsList: MutableList<ListItem>,
    private val listItemInteractionListener: ListItemInteractionListener<CampaignParticipationWithUser>?
) : BaseRecyclerAdapter(context, itemsList) {

    /**
     * These types are generated separately from the base's own, so they never equal the info or
     * loading type.
     */
    private val headerViewType = View.generateViewId()
    private val userViewType = View.generateViewId()
    private val cutoffViewType = View.generateViewId()

    /**
     * The base calls this only for items whose kind is DATA; a DATA item of any class other than
     * these three throws here.
     */
    override fun getItemViewTypeForDataViews(position: Int): Int {
        return when (itemsList[position]) {
            is ListHeaderItem -> {
                headerViewType
            }

            is CampaignParticipationWithUser -> {
                userViewType
            }

            is CampaignWinnerCutoffRank -> {
                cutoffViewType
            }

            else -> {
                throw IllegalStateException(
                    "unsupported class = ${itemsList[position]::class.java.simpleName}"
                )
            }
        }
    }

    /**
     * Layouts are inflated with the parent's context rather than the adapter's stored context.
     */
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            headerViewType -> {
                val rootView = LayoutListHeaderItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ListHeaderItemViewHolder(rootView)
            }

            userViewType -> {
                val rootView = LayoutCampaignLeaderboardUserItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                CampaignLeaderboardUserItemViewHolder(rootView)
            }

            cutoffViewType -> {
                val rootView = LayoutCampaignLeaderboardRankCutoffItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                CampaignLeaderboardWinnerRankCutoffItemViewHolder(rootView)
            }

            else -> {
                // This is reached only if the base passes a data view type that was not produced
                // by getItemViewTypeForDataViews in this adapter.
                throw IllegalStateException("unsupported view type = $viewType")
            }
        }
    }

    /**
     * Each branch casts the item at this position to the type its holder was created for, so the
     * holder's class and the item's class have to agree.
     */
    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CampaignLeaderboardUserItemViewHolder -> {
                val item = itemsList[position] as CampaignParticipationWithUser
                holder.bindUI(
                    campaignState = campaignState,
                    winnerCutoffRank = winnerCutoffRank,
                    isCompleteLeaderboardList = isCompleteLeaderBoardList,
                    doesThisItemRepresentCurrentActiveUser = (item.userId.id == activeUserId),
                    participationWithUser = item,
                    listItemInteractionListener = listItemInteractionListener
                )
            }

            is CampaignLeaderboardWinnerRankCutoffItemViewHolder -> {
                val cutoffRankItem = itemsList[position] as CampaignWinnerCutoffRank
                // The cutoff row shows the rank stored in its own item, not the winnerCutoffRank
                // passed to the constructor, so the two values can differ.
                holder.bindUI(
                    campaignState = campaignState,
                    winnersCutoffRank = cutoffRankItem.cutOffRankValue ,
                )
            }

            is ListHeaderItemViewHolder -> {
                val headerItem = itemsList[position] as ListHeaderItem
                holder.bindUI(headings = headerItem.headings)
            }

            else -> {
                // A holder that none of these branches recognise means the subclass and base have
                // gone out of step, and this throws.
                throw IllegalStateException("unsupported view holder = ${holder::class.java.simpleName}")
            }
        }
    }
}
