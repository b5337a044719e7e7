/*
 * Routes clicks on a campaign details screen to one of four actions by actionId: contact support,
 * an external FAQ link, the participation moderation screen, or the leaderboard dialog.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.challenges.CampaignParticipationModerationActivity
import `in`.co.caltazo.caltazo.challenges.dialog.CampaignLeaderBoardDialog
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.extensions.safeStart
import `in`.co.caltazo.caltazo.util.IntentUtils

class CampaignDetailsClickHandler(val campaignDetailsFragment: CampaignDetailsFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any actionId other than 0, 1 or 2, negatives included, opens the leaderboard.
        when (actionId) {
            0 -> IntentUtils.startContactSupportIntent(
                campaignDetailsFragment.requireContext(),
                campaignDetailsFragment.screenName,
                campaignDetailsFragment.session.activeSession.value,
            )
            // A null intent from getOpenLinkIntent makes this click do nothing.
            1 -> IntentUtils.getOpenLinkIntent("https://help.example/campaign/faq.html")
                ?.safeStart(campaignDetailsFragment.requireContext())
            2 -> {
                // Both campaign actions read nonNullCampaign only after notHasCampaignObject is
                // false; otherwise the click is ignored.
                if (campaignDetailsFragment.challengeViewModel.notHasCampaignObject.not()) {
                    campaignDetailsFragment.startActivity(CampaignParticipationModerationActivity.getStartIntent(campaignDetailsFragment.requireContext(), campaignDetailsFragment.challengeViewModel.nonNullCampaign._id))
                }
            }
            else -> {
                if (campaignDetailsFragment.challengeViewModel.notHasCampaignObject.not()) {
                    CampaignLeaderBoardDialog.start(campaignDetailsFragment.childFragmentManager, campaignDetailsFragment.challengeViewModel.nonNullCampaign, campaignDetailsFragment.session.activeUser.value!!.id)
                }
            }
        }
    }
}
