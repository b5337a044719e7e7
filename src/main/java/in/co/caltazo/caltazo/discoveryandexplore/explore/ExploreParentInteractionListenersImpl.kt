/*
 * Turns taps from the explore screen's components into navigation. Most handlers start an activity
 * through the held Context, one shows a bottom sheet on the held FragmentManager, and three do
 * nothing. Campaign openings from a participation tap or a slider tap log an analytics event with
 * the campaign's participation fee first. Profile-state taps always open the active user's
 * profile, while winner and shots-author taps open the profile of the id carried by the tapped
 * item. The class is open, so a subclass can replace any single handler.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentManager

import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.CampaignWinnersComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.UserProfileStatusComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.model.CTAItemModel
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.bottomsheet.createcontent.CreateContentBottomSheet
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.IntentUtils

open class ExploreParentInteractionListenersImpl(
    private val context: Context,
    private val activeUserId: String,
    private val fragmentManager: FragmentManager
) : ExploreParentInteractionListeners {
    /**
     * Logs the same event as a slider tap, but passes true as the extra third argument to
     * startWithCampaignId, which the slider tap leaves out.
     */
    override fun onCampaignParticipationClick(campaign: CampaignMinified) {
        Analytics.sponsorshipCampaignOpen(campaign.participationFeeAmount)
        CampaignActivity.startWithCampaignId(context, campaign._id, true)
    }

    override fun onCampaignSliderItemClick(campaign: CampaignMinified) {
        Analytics.sponsorshipCampaignOpen(campaign.participationFeeAmount)
        CampaignActivity.startWithCampaignId(context, campaign._id)
    }

    /**
     * Reaches the campaign home through a deep-link URI rather than an explicit activity;
     * adapterPosition is not used.
     */
    override fun onExploreAllCampaignsClick(adapterPosition: Int) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(DeepLinkUtil.getCampaignHome())
        }

        // If no installed activity resolves the URI, the tap does nothing instead of letting
        // startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * BASIC and PROFESSIONAL lead to the same place, the active user's own profile. POST_ACTIVITY
     * opens the create-content sheet, and any other state is ignored.
     */
    override fun onProfileStateClick(adapterPosition: Int, updateState: UserProfileStatusComponent.UserProfileState) {
        when (updateState) {
            UserProfileStatusComponent.UserProfileState.BASIC -> {
                context.startActivity(IntentUtils.getProfileIntent(context, activeUserId))
            }
            UserProfileStatusComponent.UserProfileState.PROFESSIONAL -> {
                context.startActivity(IntentUtils.getProfileIntent(context, activeUserId))
            }
            UserProfileStatusComponent.UserProfileState.POST_ACTIVITY -> {
                CreateContentBottomSheet.display(fragmentManager)
            }

            else -> {

            }
        }


    }

    /**
     * Opens the same screen as a slider tap, but logs no analytics event.
     */
    override fun onSeeLeaderboardClick(current: CampaignMinified) {

        CampaignActivity.startWithCampaignId(context, current._id)
    }

    override fun onShotsAuthorProfilePicClick(userId: String) {
        context.startActivity(IntentUtils.getProfileIntent(context, userId))
    }

    override fun onShotsListItemClick(adapterPosition: Int, feedItemModel: FeedPost, mode: CaltaZoShotsActivity.Mode) {
        CaltaZoShotsActivity.startWithPost(context, feedItemModel, mode)
    }

    /**
     * CAMPAIGN mode opens the campaign content list rather than the shots player. Every other mode
     * goes to CaltaZoShotsActivity.
     */
    override fun onWatchAllItemClick(mode: CaltaZoShotsActivity.Mode) {
        if (mode == CaltaZoShotsActivity.Mode.CAMPAIGN) {
            context.startActivity(MoreFeedContentActivity.getCampaignContentIntent(context))
        } else {
            CaltaZoShotsActivity.start(context, mode)
        }
    }

    /**
     * The profile id comes from the user nested inside the participation record, not from the
     * record itself.
     */
    override fun onWinnerProfileClick(adapterPosition: Int, otherUser: CampaignParticipationWithUser) {
        val userId = otherUser.userId.id
        context.startActivity(IntentUtils.getProfileIntent(context, userId))
    }

    /**
     * This callback and the two after it have empty bodies here, so these events cause no action
     * unless a subclass overrides them.
     */
    override fun onContestChangeListener(
        current: CampaignMinified,
        adapter: CampaignWinnersComponent.CampaignLeaderboardAdapter
    ) {

    }

    override fun onRemoveItemClick(adapterPosition: Int) {
    }

    override fun onCTAClickListener(adapterPosition: Int, ctaItemModel: CTAItemModel) {
    }

}
