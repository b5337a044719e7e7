/*
 * Fills a compact two-column row of a campaign reward table, either as a data row with a rank
 * range and its reward, or as a header row with bold heading text. Both bind and bindHeader first
 * call reset, which hides both text views, and then show only the views they fill, so a recycled
 * row never keeps visibility from its previous use. A single-heading header shows only the rank
 * column.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.graphics.Typeface
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRankReward
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRewardType
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.core.extensions.hideView
import `in`.co.caltazo.caltazo.core.extensions.showView
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignRewardDistributionCompactListItemBinding

class RewardDistributionCompactListItemViewHolder(
    val viewBinding: LayoutCampaignRewardDistributionCompactListItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(rewardItem: CampaignRankReward, campaignState: CampaignState?) {
        reset()

        with(viewBinding) {
            textViewRank.visibility = View.VISIBLE
            textViewReward.visibility = View.VISIBLE

            // A range reads # 1 - 3 for rank 1 and maxRank 3; without maxRank it is just # 1.
            var rankText = "# " + rewardItem.rank
            rankText = if (rewardItem.maxRank != null) "$rankText - ${rewardItem.maxRank}" else rankText
            textViewRank.text = rankText

            when (rewardItem.rewardType) {
                CampaignRewardType.CASH -> textViewReward.text =
                    CaltaZo.currencyFormatter.format(rewardItem.reward.toDouble())
                CampaignRewardType.BARTER -> textViewReward.text = rewardItem.reward
                else -> {}
            }

            // Either branch sets black, so the reward color does not depend on whether results are
            // announced.
            if (campaignState is CampaignState.ResultAnnounced) {
                textViewReward.setTextColor(ResourcesCompat.getColor(root.context.resources, R.color.black, null))
            } else {
                textViewReward.setTextColor(ResourcesCompat.getColor(root.context.resources, R.color.black, null))
            }
        }
    }

    fun bindHeader(headerItem: ListHeaderItem) {
        reset()

        with(viewBinding) {
            // A multiple-heading header needs at least two headings, since they are read by index
            // 0 and 1.
            if (headerItem is ListHeaderItem.MultipleHeaderItem) {
                textViewRank.showView()
                textViewReward.showView()

                textViewRank.text = headerItem.headings[0]
                textViewReward.text = headerItem.headings[1]

                textViewRank.setTextColor(root.context.getColorCompat(R.color.black))
                textViewReward.setTextColor(root.context.getColorCompat(R.color.black))

                textViewRank.setTypeface(Typeface.DEFAULT_BOLD)
                textViewReward.setTypeface(Typeface.DEFAULT_BOLD)
            } else if (headerItem is ListHeaderItem.SingleHeaderItem) {
                textViewRank.showView()
                textViewReward.hideView()

                textViewRank.text = headerItem.headings[0]
                textViewRank.setTextColor(root.context.getColorCompat(R.color.black))

                textViewRank.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    fun reset() {
        with(viewBinding) {
            textViewRank.visibility = View.GONE
            textViewReward.visibility = View.GONE
        }
    }
}
