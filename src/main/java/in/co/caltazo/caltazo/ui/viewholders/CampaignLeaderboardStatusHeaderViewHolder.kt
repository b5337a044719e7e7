package `in`.co.caltazo.caltazo.ui.viewholders

import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignLeaderboardStatusHeaderBinding

/**
 * Holds animation view for Trophy and Podium based on CampaignState.ResultAnnounced
 * @param binding LayoutCampaignLeaderboardStatusHeaderBinding
 */
class CampaignLeaderboardStatusHeaderViewHolder(
    private val binding: LayoutCampaignLeaderboardStatusHeaderBinding
) {

    /**
     * updateUI: Updates the displayed animation asset as per state of campaign
     * @param campaignState current state of campaign
     */
    fun updateUI(campaignState: CampaignState) {
        val context = binding.root.context
        // Only ResultAnnounced shows the trophy. Every other state, including live and pending
        // results, shows the podium.
        val iconLottieUrl = when (campaignState) {
            is CampaignState.ResultAnnounced -> "https://cdn.app.example/design/animation/trophy.json"
            else -> "https://cdn.app.example/design/animation/podium.json"
        }
        // The animation is loaded from the URL, not bundled, and is set again on every call.
        binding.lottieAnimationLeaderboardStatusIcon.setAnimationFromUrl(iconLottieUrl)
    }
}
