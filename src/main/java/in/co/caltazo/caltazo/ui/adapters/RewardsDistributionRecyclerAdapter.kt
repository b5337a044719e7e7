/*
 * Builds the reward-distribution rows, choosing one of two row layouts from the mode fixed at
 * construction. The base adapter's hooks route data items here: getDataObjectViewHolder creates
 * the holder, and onBindDataViewHolder fills it by checking both the holder class and the item
 * class. Header items and CampaignRankReward items are accepted, and anything else throws.
 * campaignState reaches compact rows only, and it is read when each row is bound.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRankReward
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignRewardDistributionCompactListItemBinding
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignRewardDistributionListItemBinding
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.RewardDistributionCompactListItemViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.RewardDistributionListItemViewHolder

class RewardsDistributionRecyclerAdapter(
    context: Context,
    listOfItems: MutableList<ListItem>,
    private val adapterMode: AdapterMode
) :
    BaseRecyclerAdapter(context, listOfItems) {

    var campaignState: CampaignState? = null
        set(value) {
            field = value
            // Compact rows read campaignState only while binding, so every row is rebound here;
            // without this, rows already on screen would keep showing the old state. This also
            // happens when the same value is assigned again.
            notifyDataSetChanged()
        }

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the default data view type is handled, so any other type reaching this method fails
        // at once rather than inflating a wrong layout.
        if (viewType != getDefaultDataItemViewType()) {
            throw IllegalArgumentException("unsupported viewtype= $viewType received")
        }

        // The when is used as a value, so it must cover every AdapterMode; adding a mode will not
        // compile until a branch for it is added here.
        return when (adapterMode) {
            AdapterMode.LIST -> {
                RewardDistributionListItemViewHolder(
                    LayoutCampaignRewardDistributionListItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            AdapterMode.COMPACT_LIST -> {
                RewardDistributionCompactListItemViewHolder(
                    LayoutCampaignRewardDistributionCompactListItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardDistributionListItemViewHolder) {
            // itemsList comes from the base adapter and is indexed by the same position
            // RecyclerView passes in, so headers and rewards can be mixed in one list.
            when (val listItem = itemsList[position]) {
                is ListHeaderItem -> {
                    holder.bindHeader(listItem)
                }
                is CampaignRankReward -> {
                    holder.bind(listItem)
                }
                else -> {
                    throw IllegalStateException("unsupported item=${itemsList[position].javaClass.simpleName}")
                }
            }
        } else if (holder is RewardDistributionCompactListItemViewHolder) {
            when (val listItem = itemsList[position]) {
                is ListHeaderItem -> {
                    holder.bindHeader(listItem)
                }
                is CampaignRankReward -> {
                    // Unlike the full row, the compact row also gets the campaign state, which is
                    // null until the setter above is used.
                    holder.bind(listItem, campaignState)
                }
                else -> {
                    throw IllegalStateException("unsupported item=${itemsList[position].javaClass.simpleName}")
                }
            }
        } else {
            throw IllegalStateException("unsupported viewholder = ${holder.javaClass.simpleName}")
        }
    }

    /**
     * The mode is a private val, so one adapter instance always produces a single row layout.
     */
    enum class AdapterMode { LIST, COMPACT_LIST }
}
