/*
 * On click, reads the fragment's shared campaign view model and starts the moderation screen with
 * the loaded campaign's id.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignParticipationModerationActivity
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment

/**
 * "View point deductions": opens the campaign's moderation lists once the campaign is loaded.
 */
class DeductionPointsClickListener(private val fragment: CampaignDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.sharedCampaignViewModel
        // With no campaign loaded there is no id yet, so the tap does nothing; nonNullCampaign is
        // read only past this check.
        if (viewModel.notHasCampaignObject) return
        fragment.startActivity(
            CampaignParticipationModerationActivity.getStartIntent(fragment.requireContext(), viewModel.nonNullCampaign._id)
        )
    }
}
