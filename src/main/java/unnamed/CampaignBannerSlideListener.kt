/*
 * Keeps the explore screen's campaign component in step with the banner slider. On each slide it
 * sets the component's current campaign, shows or hides the timer and passes the campaign's state
 * to the state view holder. Slider positions are one ahead of the campaign list because of the
 * leading default banner.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.sliderview.OnSliderItemChangeListener
import `in`.co.caltazo.sliderview.SliderItemModel
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.databinding.LayoutExploreActiveCampaignComponentBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent

/**
 * The explore campaign banners: slide 0 is the default banner, with no campaign and no timer;
 * slide n shows campaigns[n - 1] and its state in the timer.
 */
class CampaignBannerSlideListener(
    private val component: ActiveCampaignsComponent,
    private val binding: LayoutExploreActiveCampaignComponentBinding,
    private val campaigns: List<CampaignMinified>
) : OnSliderItemChangeListener {
    override fun onSlide(currentPosition: Int, currentSliderItem: SliderItemModel) {
        if (currentPosition == 0) {
            component.currentCampaign = null
            binding.textTimer.visibility = View.GONE
        } else {
            // Position 3 reads campaigns[2]. The slider must hold exactly one more item than
            // campaigns, or the last position throws IndexOutOfBoundsException.
            val campaign = campaigns[currentPosition - 1]
            component.currentCampaign = campaign
            binding.textTimer.visibility = View.VISIBLE
            component.campaignStateViewHolder.updateCurrentState(campaign.campaignState)
        }
    }
}
