/*
 * Opens the leaderboard dialog for the signed-in user as a child of the campaign details fragment.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.campaigns_v2.dialog.CampaignLeaderBoardDialog
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment

/**
 * "View leaderboard": shows the complete leaderboard of the loaded campaign.
 */
class CompleteLeaderboardClickListener(private val fragment: CampaignDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.sharedCampaignViewModel
        // Without an active user, or before the shared view model holds a campaign, the tap does
        // nothing. Both checks come first, so nonNullCampaign is read only when a campaign is
        // present.
        val user = fragment.sessionViewModel.activeUser.value ?: return
        if (viewModel.notHasCampaignObject) return
        CampaignLeaderBoardDialog.start(fragment.childFragmentManager, viewModel.nonNullCampaign, user.id)
    }
}
