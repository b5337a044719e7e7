/*
 * Handles taps on a campaign participant row: a tap logs an analytics event and opens that user's
 * profile screen through the fragment, while long presses are ignored.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.view.View
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.util.IntentUtils

class ParticipationItemListener(private val fragment: CampaignDetailsFragment) :
        ListItemInteractionListener<CampaignParticipationWithUser> {
    /**
     * The position argument is ignored; data.userId.id selects the profile to open.
     */
    override fun onItemClick(position: Int, data: CampaignParticipationWithUser) {
        // Logged before navigation.
        Analytics.sponsorshipCampaignOpenUserProfile()

        fragment.startActivity(
                IntentUtils.getProfileIntent(
                        fragment.requireContext(),
                        data.userId.id
                )
        )
    }

    /**
     * Left empty, so long presses on a participant have no effect.
     */
    override fun onItemLongClick(position: Int, data: CampaignParticipationWithUser, view: View) {
    }
}
