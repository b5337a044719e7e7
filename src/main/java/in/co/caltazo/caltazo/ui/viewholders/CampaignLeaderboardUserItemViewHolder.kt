/*
 * Binds one campaign leaderboard row: a medal or a numeric rank, the profile picture, the name
 * with an optional blue tick, the points, and the row styling. bindUI is the only entry point, and
 * it takes every styling decision from four inputs: the campaign state, whether the row is the
 * active user, the participant's moderation status, and the winners' cutoff. Styling is applied in
 * a fixed order. The row highlight and bold text come first, then the rank color, typeface and
 * badge from promotion status, and the dimming alpha last. Most properties are set on both sides
 * of each condition, so a recycled row does not keep the previous item's look.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.extensions.makeBold
import `in`.co.caltazo.caltazo.core.extensions.makeNormal
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignLeaderboardUserItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.ranges.coerceAtLeast

/**
 * Wraps a row binding; all per-item state arrives through bindUI parameters rather than fields.
 */
class CampaignLeaderboardUserItemViewHolder(
    val viewBinding: LayoutCampaignLeaderboardUserItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        val playerLevelBackgroundResource = UIUtils.getPlayerLevelBackground(
            viewBinding.root.context
        )
    }

    fun bindUI(
        campaignState: CampaignState,
        winnerCutoffRank: Int, // zero indexed
        isCompleteLeaderboardList: Boolean,
        doesThisItemRepresentCurrentActiveUser: Boolean,
        participationWithUser: CampaignParticipationWithUser,
        listItemInteractionListener: ListItemInteractionListener<CampaignParticipationWithUser>? = null
    ) {
        // adapterPosition is read when the tap happens, not at bind time, so it reflects the
        // current position. A null listener makes the tap a no-op, and each bind replaces the
        // previous click handler.
        viewBinding.containerLeaderboardUserItem.setOnClickListener {
            listItemInteractionListener?.onItemClick(
                adapterPosition,
                participationWithUser
            )
        }

        // Only zero-indexed ranks 0 to 2 get a medal; for example, userRank 1 maps to the silver
        // medal. The value 0 means no drawable.
        val userRankBadge = when (participationWithUser.userRank) {
            0 -> R.drawable.icon_gold_medal
            1 -> R.drawable.icon_silver_medal
            2 -> R.drawable.ic_icon_bronze_medal
            else -> 0
        }
        // A medal row shows the image and hides the number, and a plain row does the reverse.
        // INVISIBLE keeps the hidden view's space so columns stay aligned. Clearing the drawable
        // stops a recycled row from showing an old medal.
        if (userRankBadge == 0) {
            viewBinding.imageViewUserRank.setImageDrawable(null)
            viewBinding.imageViewUserRank.visibility = View.INVISIBLE
            viewBinding.textViewUserRank.visibility = View.VISIBLE
        } else {
            viewBinding.imageViewUserRank.visibility = View.VISIBLE
            viewBinding.imageViewUserRank.setImageResource(userRankBadge)
            viewBinding.textViewUserRank.visibility = View.INVISIBLE
        }
        Glide.with(viewBinding.root.context)
            .load(participationWithUser.userId.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(viewBinding.imageViewUserProfilePic)

        // Both tick branches pass all four sides, so removing the tick also clears any drawable
        // left over from a recycled row.
        viewBinding.textViewUserName.text = participationWithUser.userId.name
        if (participationWithUser.userId.hasBlueTick!!) {
            viewBinding.textViewUserName
                .setCompoundDrawablesWithIntrinsicBounds(
                    /*left*/0,
                    /*top*/0,
                    /*right*/R.drawable.icon_blue_tick,
                    /*bottom*/0
                )
        } else {
            viewBinding.textViewUserName
                .setCompoundDrawablesWithIntrinsicBounds(
                    /*left*/0,
                    /*top*/0,
                    /*right*/0,
                    /*bottom*/0
                )
        }
        // Negative ranks are raised to defaultRank, then shifted to one-based for display.
        // userRank 4 shows "5", and userRank -1 shows "1".
        viewBinding.textViewUserRank
            .text = "%d".format(participationWithUser.userRank.coerceAtLeast(defaultRank) + 1)
        // Points are shown with two decimals in the default locale, so 12.5 becomes "12.50".
        viewBinding.textViewUserPoints
            .text = "%.2f".format(participationWithUser.userPoints)

        // This is a priority chain where only the first match applies. The active user during Live
        // or Participated gets green, the active user in any other state gets blue, and another
        // disqualified participant gets red. Everyone else gets no background and normal weight.
        // As a result, the active user's row is never red even when disqualified.
        if (doesThisItemRepresentCurrentActiveUser && (campaignState is CampaignState.Live || campaignState is CampaignState.Participated)) {
            // The visibility check relies on the medal step above: only rows showing a number, not
            // a medal, get the green rank color.
            if (viewBinding.textViewUserRank.visibility == View.VISIBLE) {
                viewBinding
                    .textViewUserRank
                    .setTextColor(
                        ResourcesCompat
                            .getColor(
                                viewBinding.root.resources,
                                R.color.green_3bb45a,
                                null
                            )
                    )
            }
            viewBinding
                .containerLeaderboardUserItem
                .setBackgroundResource(R
                    .drawable
                    .background_rounded_green_with_green_border
                )
            viewBinding.textViewUserPoints.makeBold()
            viewBinding.textViewUserRank.makeBold()
        } else if (doesThisItemRepresentCurrentActiveUser) {
            viewBinding
                .containerLeaderboardUserItem
                .setBackgroundResource(R
                    .drawable
                    .background_rounded_blue_with_blue_border
                )
            viewBinding.textViewUserPoints.makeBold()
            viewBinding.textViewUserRank.makeBold()
        } else if (participationWithUser.moderationStatus == CampaignParticipationModerationStatus.DISQUALIFIED) {
            viewBinding
                .containerLeaderboardUserItem
                .setBackgroundResource(R
                    .drawable
                    .background_rounded_red_with_red_border
                )
            viewBinding.textViewUserPoints.makeBold()
            viewBinding.textViewUserRank.makeBold()
        } else {
            // Resource 0 removes any highlight background a recycled row may still carry.
            viewBinding
                .containerLeaderboardUserItem
                .setBackgroundResource(0)
            viewBinding.textViewUserPoints.makeNormal()
            viewBinding.textViewUserRank.makeNormal()
        }

        // This block runs after the highlight block, and both of its branches set the rank text
        // color, so its color replaces any color chosen above. Promoted participants get white
        // bold text on a green circle.
        if (participationWithUser.moderationStatus == CampaignParticipationModerationStatus.PROMOTED) {
            viewBinding
                .textViewUserRank
                .setTextColor(
                    ResourcesCompat
                        .getColor(
                            viewBinding.root.resources,
                            R.color.white,
                            null
                        )
                )
            viewBinding.textViewUserRank.setTypeface(viewBinding.textViewUserName.typeface, Typeface.BOLD)
            viewBinding.textViewUserRank.setBackgroundResource(R.drawable.background_circle_green)
        } else {
            viewBinding
                .textViewUserRank
                .setTextColor(
                    ResourcesCompat
                        .getColor(
                            viewBinding.root.resources,
                            R.color.black,
                            null
                        )
                )
            viewBinding.textViewUserRank.setTypeface(viewBinding.textViewUserName.typeface, Typeface.NORMAL)
            viewBinding.textViewUserRank.setBackgroundResource(0)
        }

        // After results are announced, rows at or past the zero-indexed cutoff are dimmed, but
        // only in a partial list. With winnerCutoffRank 10, userRank 10 and above (11th place
        // onward) get alpha 0.2, while the complete list keeps every row at 1.0.
        if (
            campaignState is CampaignState.ResultAnnounced
            && participationWithUser.userRank >= winnerCutoffRank
            && !isCompleteLeaderboardList
        ) {
            viewBinding.root.alpha = 0.2f
        } else {
            viewBinding.root.alpha = 1.0f
        }
    }

    companion object {
        /**
         * This is the lower bound used when turning userRank into display text.
         */
        const val defaultRank = 0
    }
}
