/*
 * Reacts to the current user's campaign participation. Both branches refresh the activity's
 * participation button with the campaign state, passing whether a participation exists. When
 * results are announced and the user placed within the winner cutoff, it also shows a winner
 * prompt with the user's rank and reward.
 */
package unnamed

import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.campaigns_v2.dialog.CampaignWinnerPromptDialogFragment
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import kotlin.ranges.coerceAtLeast

internal class CampaignWinnerHandler(private val activity: CampaignActivity) :
    (CampaignParticipationWithUser?) -> Unit {
    override fun invoke(user: CampaignParticipationWithUser?) {
        if (user == null) {
            activity.updateParticipationButton(
                false,
                activity.viewModel.nonNullCampaign.campaignState,
            )
        } else {
            activity.updateParticipationButton(
                true,
                activity.viewModel.nonNullCampaign.campaignState,
            )
            // The rank shown is userRank + 1. A userRank of 0 is rank 1, so with a
            // winnerCutoffRank of 3, userRank 0 to 2 qualify. The show call also floors the rank
            // at 1.
            if (activity.viewModel.nonNullCampaign.campaignState is CampaignState.ResultAnnounced &&
                user.userRank + 1 <= activity.viewModel.nonNullCampaign.winnerCutoffRank
            ) {
                val campaignWinners = activity.viewModel.nonNullCampaign.campaignRewards
                val rankToReward = activity.prepareCampaignRankToRewardMap(campaignWinners)
                // The reward text is null when the map has no entry for that rank.
                CampaignWinnerPromptDialogFragment.show(
                    activity.supportFragmentManager,
                    (user.userRank + 1).coerceAtLeast(1),
                    rankToReward[user.userRank + 1]?.toString(),
                )
            }
        }
    }
}
