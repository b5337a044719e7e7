package `in`.co.caltazo.caltazo.ui.viewholders

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignUserDemotionLeaderboardBinding

/**
 * Holds view for demotion and promotion of an user in campaign leaderboard
 * @param viewBinding LayoutCampaignUserDemotionLeaderboardBinding to set reason and UI for a type of promotion or demotion
 */
class CampaignDemotionOrPromotionViewHolder(
    val viewBinding: LayoutCampaignUserDemotionLeaderboardBinding
) {

    /**
     * Context is used only to read the reason format string.
     */
    private val context = viewBinding.root.context

    /**
     * Sets UI variations based on kind of moderation status in view
     * @param campaignParticipationModerationStatus ModerationStatus of participation
     * @param moderationReason Reason of demotion or promotion
     */
    fun bind(
        campaignParticipationModerationStatus: CampaignParticipationModerationStatus,
        moderationReason: String
    ) {
        viewBinding.run {
            // All three handled statuses use the same icon; only the title differs. Any other
            // status leaves the icon and title unchanged from before.
            when (campaignParticipationModerationStatus) {
                CampaignParticipationModerationStatus.DISQUALIFIED -> {
                    imageIconDemotionOrPromotion.setImageResource(R.drawable.icon_campaign_disqualification)
                    textLabelDemotionOrPromotionTitle.setText(R.string.string_campaign_participation_moderation_tab_title_disqualifcation)
                }

                CampaignParticipationModerationStatus.PROMOTED -> {
                    imageIconDemotionOrPromotion.setImageResource(R.drawable.icon_campaign_disqualification)
                    textLabelDemotionOrPromotionTitle.setText(R.string.string_campaign_participation_moderation_tab_title_promoted)
                }

                CampaignParticipationModerationStatus.DEMOTED -> {
                    imageIconDemotionOrPromotion.setImageResource(R.drawable.icon_campaign_disqualification)
                    textLabelDemotionOrPromotionTitle.setText(R.string.string_campaign_participation_moderation_tab_title_demoted)
                }
                else -> {
                    // pass
                }
            }

            // Set for every status, including unhandled ones. The reason is inserted into the
            // format string as given.
            textLabelDemotionOrPromotionReason.text = context.getString(
                R.string.string_campaign_participation_moderation_reason_format
            ).format(moderationReason)
        }
    }
}
