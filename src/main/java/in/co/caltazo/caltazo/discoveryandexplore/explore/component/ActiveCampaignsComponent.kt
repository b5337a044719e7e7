/*
 * Shows the explore screen's campaign banner slider. On bind, it keeps only campaigns that are
 * live, participated or past participation, and builds one slide per campaign after a fixed
 * default banner. It then attaches the click and slide-change listeners and gives the list to the
 * slider. A tap on the first slide goes to the explore-all action, and a tap on any later slide
 * maps back to the campaign one index earlier. Slide changes are passed to
 * CampaignBannerSlideListener, together with this holder, the binding and the same filtered list.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.sliderview.OnSliderItemClickListener
import `in`.co.caltazo.sliderview.SliderItemModel
import `in`.co.caltazo.caltazo.core.app.TimestampSignatureKey
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.databinding.LayoutExploreActiveCampaignComponentBinding
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignStateViewHolder

import java.time.Duration

import unnamed.CampaignBannerSlideListener

class ActiveCampaignsComponent(
    val context: Context,
    val viewBinding: LayoutExploreActiveCampaignComponentBinding,
    private val listener: InteractionListeners
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Slider index of the default banner, which bind always adds first.
     */
    companion object {
        const val FIRST_SLIDER_POSITION = 0
    }

    /**
     * Internal and never assigned in this class; it starts as null.
     */
    internal var currentCampaign: CampaignMinified? = null

    /**
     * Wraps the timer text view of this holder's layout.
     */
    internal val campaignStateViewHolder = CampaignStateViewHolder(viewBinding.textTimer)
    /**
     * Built once, when the holder is constructed, so the same default slide and its time values
     * are reused on every bind. Its key is made from the current epoch time in whole seconds,
     * narrowed to Int, and a 12-hour duration; the campaign slides get no key.
     */
    private val defaultBannerItem = SliderItemModel(
        System.currentTimeMillis(),
        null,
        null,
        SliderItemModel.ContentType.IMAGE,
        "https://cdn.media-host.example/design/default-assets/explore_campaign_default_banner.png",
        null,
        null,
        null,
        null,
        TimestampSignatureKey(
            (System.currentTimeMillis() / 1000).toInt(),
            Duration.ofHours(12)
        )
    )

    fun bind(visibleCampaignsList: List<CampaignMinified>) {
        // Campaigns in any other state get no slide. For example, [Live A, other-state B,
        // Participated C] becomes [A, C], and the slides become [default, A, C].
        val visibleBannerCampaigns = visibleCampaignsList.filter {
            it.campaignState is CampaignState.Live ||
                    it.campaignState is CampaignState.Participated ||
                    it.campaignState is CampaignState.ParticipationEnded
        }
        viewBinding.sliderCampaignBanners.setPressablePlayer()
        // The default slide goes in before the campaigns, which shifts every campaign's slider
        // position up by one.
        val sliderItems = mutableListOf<SliderItemModel>().apply {
            add(
                defaultBannerItem
            )
            addAll(
                visibleBannerCampaigns.map {
                    SliderItemModel(
                        System.currentTimeMillis(),
                        it.title,
                        it.tagline,
                        SliderItemModel.ContentType.IMAGE,
                        it.marketingBannerUri,
                        null,
                        null,
                        null,
                        null
                    )
                }
            )
        }
        viewBinding.sliderCampaignBanners.setSliderItemClickListener(object : OnSliderItemClickListener {
            override fun onSliderItemClick(position: Int, sliderItem: SliderItemModel?) {
                // The first slide is the default banner; campaign slides follow it
                if (position == FIRST_SLIDER_POSITION) {
                    // Reports this holder's adapter position as it stands at tap time.
                    listener.onExploreAllCampaignsClick(adapterPosition)
                    return
                }
                // Removes the offset from the default slide. With slides [default, A, C], a tap at
                // position 2 gives visibleBannerCampaigns[1], which is C.
                listener.onCampaignSliderItemClick(
                    visibleBannerCampaigns[position - 1]
                )
            }

        })
        // Gets the filtered campaign list, which leaves out the default slide, not sliderItems, so
        // its indices match the ones the click handler uses.
        viewBinding.sliderCampaignBanners.setOnSliderItemChangeListener(
            CampaignBannerSlideListener(
                this,
                viewBinding,
                visibleBannerCampaigns
            )
        )

        viewBinding.sliderCampaignBanners.setSliderItemsList(
            sliderItems
        )
    }

    /**
     * ExploreParentInteractionListenersImpl defines all three of these methods.
     */
    interface InteractionListeners {
        fun onCampaignParticipationClick(campaign: CampaignMinified)
        fun onCampaignSliderItemClick(campaign: CampaignMinified)
        fun onExploreAllCampaignsClick(adapterPosition: Int)
    }
}
