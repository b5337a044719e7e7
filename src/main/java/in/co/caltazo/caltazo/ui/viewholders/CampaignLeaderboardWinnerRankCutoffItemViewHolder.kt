/*
 * Binds the divider row that marks the winners' cutoff on the campaign leaderboard. One check on
 * the campaign state picks everything. An announced result gets its own label string and thick
 * yellow lines on both sides. Any other state gets the pending label and thin black_10 lines. Both
 * labels are formatted with winnersCutoffRank.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.extensions.getColorFromResource
import `in`.co.caltazo.caltazo.core.extensions.setNewHeight
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignLeaderboardRankCutoffItemBinding

class CampaignLeaderboardWinnerRankCutoffItemViewHolder(val viewBinding: LayoutCampaignLeaderboardRankCutoffItemBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {
    fun bindUI(
        campaignState: CampaignState,
        winnersCutoffRank: Int
    ) {
        // Only ResultAnnounced counts as final; every other CampaignState falls to the pending
        // style.
        if (campaignState is CampaignState.ResultAnnounced) {
            val labelFormat: String = viewBinding.root.context
                .getString(
                    R.string.campaign_leaderboard_rank_cutoff_item_text_state_result_announced
                )
            viewBinding
                .textViewLabelWinnerCutoffRank
                .text = String.format(labelFormat, winnersCutoffRank)
            val yellowColor = viewBinding.getColorFromResource(R.color.yellow_ffbe00)
            // Both lines get the same height and color so the divider stays symmetric. Each branch
            // sets both values, so a recycled row switches cleanly between the two styles.
            viewBinding.viewHrStart.setNewHeight(4f)
            viewBinding.viewHrEnd.setNewHeight(4f)
            viewBinding.viewHrStart.setBackgroundColor(yellowColor)
            viewBinding.viewHrEnd.setBackgroundColor(yellowColor)
        } else {
            val labelFormat: String =
                viewBinding.root.context.getString(R.string.campaign_leaderboard_rank_cutoff_item_text_state_result_pending)
            viewBinding.textViewLabelWinnerCutoffRank.text = String.format(
                labelFormat,
                winnersCutoffRank
            )
            val black10Color = viewBinding.getColorFromResource(R.color.black_10)
            viewBinding.viewHrStart.setNewHeight(1f)
            viewBinding.viewHrEnd.setNewHeight(1f)
            viewBinding.viewHrStart.setBackgroundColor(black10Color)
            viewBinding.viewHrEnd.setBackgroundColor(black10Color)
        }
    }
}
