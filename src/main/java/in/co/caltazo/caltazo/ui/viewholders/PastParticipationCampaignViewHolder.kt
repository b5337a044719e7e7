/*
 * Binds one past campaign participation into a list row: the campaign's date range, tagline,
 * reward total, title and picture, plus the user's rank and points, and a header color and icon
 * taken from ParticipationItemTheme. The adapter creates the holder with a binding and a
 * ContestParticipationInteractionListener, then calls bind for each position. Tapping the
 * view-campaign text hands the row back through the listener. The header theme follows the
 * participation's moderation status, or, when there is none, rotates through three colors by the
 * position passed to bind.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignPastParticipationRecyclerItemBinding
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.UIUtils

/**
 * Holds the row binding and the click listener for its whole life; each bind call rewrites the row
 * contents for a new item.
 */
class PastParticipationCampaignViewHolder(
    val viewBinding: LayoutCampaignPastParticipationRecyclerItemBinding,
    val listener: ContestParticipationInteractionListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Implemented by the owner of the list to react when a row's view-campaign text is tapped.
     */
    interface ContestParticipationInteractionListener {
        fun onViewContestClick(position: Int, participationModel: CampaignAndUserParticipation)
    }

    /**
     * Pairs a header color resource with an icon drawable; GREEN, BLUE and RED are used in
     * rotation for rows without a moderation status, and the rest match one status each.
     */
    enum class ParticipationItemTheme(
        @ColorRes val color: Int,
        @DrawableRes val medalResourceId: Int
    ) {
        GREEN(R.color.green_3bb45a, R.drawable.icon_participation_medal_green_theme),
        BLUE(R.color.colorSecondary, R.drawable.icon_participation_medal_blue_theme),
        RED(R.color.red_df1936, R.drawable.icon_participation_medal_red_theme),
        DISQUALIFIED(R.color.red_df1936, R.drawable.icon_campaign_disqualification),
        DEMOTED(R.color.red_df1936_90, R.drawable.icon_points_deduction),
        PROMOTED(R.color.green_3bb45a, R.drawable.icon_rewards_and_points_outlined)
    }

    /**
     * The picture's white rounded background, radius 20, is the same for every item, so it is set
     * once when the holder is created rather than on each bind.
     */
    init {
        viewBinding.pastContestImageViewProfilePic.background =
            UIUtils.getRoundedBackground(Color.parseColor("#FFFFFF"), 20f)
    }

    fun bind(position: Int, campaignParticipationWithUser: CampaignAndUserParticipation) {
        with(viewBinding) {
            // Both timestamps go through the same month-name date format and are joined as start -
            // end.
            textViewContestTimeline.text = with(campaignParticipationWithUser) {
                String.format(
                    "%s - %s",
                    DateTimeUtils.getDateFromTimeStamp(
                        DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.format,
                        campaign.startsAtTimestamp
                    ),
                    DateTimeUtils.getDateFromTimeStamp(
                        DateTimeUtils.DateFormat.DATE_ONLY_MONTH_NAME.format,
                        campaign.endsAtTimestamp
                    )
                )
            }
            textViewContestTagLine.text = campaignParticipationWithUser.campaign.tagline
            textViewSponsorshipAmount.text =
                NumberFormatUtils.formatIndianCurrency(campaignParticipationWithUser.campaign.totalRewardAmount)
            // userRank is zero-based and must be non-null here, since !! throws otherwise; a
            // stored rank of 0 shows as #1.
            textViewRank.text = String.format(
                "#%d",
                campaignParticipationWithUser.participation.userRank!! + 1
            )
            // Points are shown with two decimals, so 12.345 becomes 12.35.
            textViewPoints.text = "%.2f".format(campaignParticipationWithUser.participation.userPoints)
            textViewSponsorName.text = campaignParticipationWithUser.campaign.title
            // Shows a short text for the campaign's span, worked out by DateTimeUtils from the
            // start and end timestamps and the view's context.
            textViewCategory.text = DateTimeUtils.microFormatDateWithStandardDiffFormat(
                root.context, campaignParticipationWithUser.campaign.startsAtTimestamp,
                campaignParticipationWithUser.campaign.endsAtTimestamp
            )

            // Glide shows the placeholder campaign picture until the display picture loads, and
            // ties the request to this image view.
            Glide.with(pastContestImageViewProfilePic)
                .load(campaignParticipationWithUser.campaign.displayPictureUri)
                .placeholder(R.drawable.default_dp_campaign)
                .into(pastContestImageViewProfilePic)

            // The position is read when the tap happens, from bindingAdapterPosition rather than
            // the bind argument, so it follows later moves in the adapter; the model sent is the
            // one captured at bind.
            textViewViewCampaign.setOnClickListener {
                listener.onViewContestClick(bindingAdapterPosition, campaignParticipationWithUser)
            }

            // Each branch sets both the header background and the rank icon from one theme entry.
            when (campaignParticipationWithUser.participation.moderationStatus) {
                // With no moderation status the theme rotates by position modulo 3: 0 green, 1
                // blue, 2 red, so position 4 gives 4 % 3 = 1 and a blue header.
                null -> when (position % 3) {
                    0 -> {
                        linearLayoutContestHeader.setBackgroundColor(
                            ResourcesCompat.getColor(
                                viewBinding.root.resources,
                                ParticipationItemTheme.GREEN.color,
                                null
                            )
                        )
                        iconRank.setImageResource(ParticipationItemTheme.GREEN.medalResourceId)
                    }
                    1 -> {
                        linearLayoutContestHeader.setBackgroundColor(
                            ResourcesCompat.getColor(
                                viewBinding.root.resources,
                                ParticipationItemTheme.BLUE.color,
                                null
                            )
                        )
                        iconRank.setImageResource(ParticipationItemTheme.BLUE.medalResourceId)
                    }
                    2 -> {
                        linearLayoutContestHeader.setBackgroundColor(
                            ResourcesCompat.getColor(
                                viewBinding.root.resources,
                                ParticipationItemTheme.RED.color,
                                null
                            )
                        )
                        iconRank.setImageResource(ParticipationItemTheme.RED.medalResourceId)
                    }
                }
                CampaignParticipationModerationStatus.DISQUALIFIED -> {
                    linearLayoutContestHeader.setBackgroundColor(
                        ResourcesCompat.getColor(
                            viewBinding.root.resources,
                            ParticipationItemTheme.DISQUALIFIED.color,
                            null
                        )
                    )
                    iconRank.setImageResource(ParticipationItemTheme.DISQUALIFIED.medalResourceId)
                }
                CampaignParticipationModerationStatus.DEMOTED -> {
                    linearLayoutContestHeader.setBackgroundColor(
                        ResourcesCompat.getColor(
                            viewBinding.root.resources,
                            ParticipationItemTheme.DEMOTED.color,
                            null
                        )
                    )
                    iconRank.setImageResource(ParticipationItemTheme.DEMOTED.medalResourceId)
                }
                CampaignParticipationModerationStatus.PROMOTED -> {
                    linearLayoutContestHeader.setBackgroundColor(
                        ResourcesCompat.getColor(
                            viewBinding.root.resources,
                            ParticipationItemTheme.PROMOTED.color,
                            null
                        )
                    )
                    iconRank.setImageResource(ParticipationItemTheme.PROMOTED.medalResourceId)
                }
                else -> {}
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
