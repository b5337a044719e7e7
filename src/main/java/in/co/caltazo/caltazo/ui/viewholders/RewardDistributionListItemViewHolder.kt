/*
 * Fills one row of the full reward distribution table: column 1 holds the rank or rank range,
 * column 2 the reward, with a separator line under data rows. bindHeader first calls reset, then
 * hides the separator and tints the reward heading a dimmer black; reset puts the reward column
 * back to plain black.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.content.Context
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRankReward
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignRewardType
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignRewardDistributionListItemBinding

class RewardDistributionListItemViewHolder(
    val viewBinding: LayoutCampaignRewardDistributionListItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val context: Context = viewBinding.root.context


    fun bind(rewardItem: CampaignRankReward) {
        var rewardDetailsString = "# " + rewardItem.rank
        // No space comes before the dash, so rank 2 with maxRank 5 reads # 2- 5.
        rewardDetailsString += if (rewardItem.maxRank != null) "- ${rewardItem.maxRank}" else ""

        with(viewBinding) {
            tableColumn1.text = rewardDetailsString

            when (rewardItem.rewardType) {
                // Cash rewards get a rupee sign in front of the stored reward text, so 500 shows
                // as ₹500; the number itself is not reformatted.
                CampaignRewardType.CASH -> tableColumn2.text = String.format("\u20B9%s", rewardItem.reward)
                CampaignRewardType.BARTER -> tableColumn2.text = rewardItem.reward
                else -> {}
            }

            lineSeparator.visibility = View.VISIBLE
        }
    }

    fun bindHeader(headerItem: ListHeaderItem) {
        reset()

        with(viewBinding) {
            lineSeparator.visibility = View.INVISIBLE
            // Both headings are read by index, so the header must carry at least two.
            tableColumn1.text = headerItem.headings[0]
            tableColumn2.text = headerItem.headings[1]

            tableColumn2.setTextColor(
                ResourcesCompat.getColor(context.resources, R.color.black_70, null)
            )
        }
    }

    fun reset() {
        viewBinding.lineSeparator.visibility = View.INVISIBLE
        viewBinding.tableColumn2.setTextColor(
            ResourcesCompat.getColor(context.resources, R.color.black, null)
        )
    }

}
