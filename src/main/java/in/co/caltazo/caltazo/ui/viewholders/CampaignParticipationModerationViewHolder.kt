/*
 * Binds one participant row in the moderation list: a serial number, the profile picture, the
 * name, the title-cased moderation reason, and styling chosen by moderation status. A single when
 * sets the background color, the name color, a bordered drawable and an icon for each status.
 * Those values are then applied together. The border drawable is shown only when the row belongs
 * to the active user.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignParticipationModerationRecyclerItemBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.util.TextUtils
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class CampaignParticipationModerationViewHolder(
    val viewBinding: LayoutCampaignParticipationModerationRecyclerItemBinding,
    val listener: ListItemInteractionListener<CampaignParticipationWithUser>
) : RecyclerView.ViewHolder(viewBinding.root) {

    val context: Context = viewBinding.root.context
    fun bind(
        position: Int,
        campaignParticipationWithUser: CampaignParticipationWithUser,
        activeUserId: String,
    ) {
        // A row without a moderation status throws IllegalStateException rather than falling back
        // to a default style.
        val moderationStatus =
            campaignParticipationWithUser.moderationStatus
                ?: throw IllegalStateException("Moderation status cannot be null")
        val userId = campaignParticipationWithUser.userId

        // The displayed number is the passed position minus one, so position 3 shows "2".
        viewBinding.textSerialNumber.text = String.format("%d", position - 1)

        // Glide.with(view) ties the image load to that view, and the placeholder is shown until
        // the picture arrives.
        Glide.with(viewBinding.imageParticipantProfilePic)
            .load(userId.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(viewBinding.imageParticipantProfilePic)

        viewBinding.textProfileName.text = userId.name
        viewBinding.textModerationReason.text = TextUtils.toTitleCase(
            campaignParticipationWithUser.moderationReason
        )

        // These are declared without values; Kotlin requires every when branch to assign all four
        // before they are read below.
        val layoutBackgroundColor: Int
        val titleTextColor: Int
        val profilePicBorder: GradientDrawable
        val resourceId: Int
        when (moderationStatus) {
            CampaignParticipationModerationStatus.PROMOTED -> {
                layoutBackgroundColor = ResourcesCompat.getColor(context.resources, R.color.green_3bb45a_10, null)
                titleTextColor = ResourcesCompat.getColor(context.resources, R.color.white_FFFFFF, null)
                // Each status builds a border drawable in its own color, with a width of 2dp
                // converted by UIUtils.dpToPx and rounded to the nearest pixel.
                profilePicBorder = UIUtils.getRoundedBackground(
                    0,
                    0f,
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.green_3bb45a,
                        null
                    ),
                    UIUtils.dpToPx(context, 2f)
                        .roundToInt()
                )
                resourceId = R.drawable.image_placeholder
            }
            CampaignParticipationModerationStatus.DEMOTED -> {
                layoutBackgroundColor = ResourcesCompat.getColor(context.resources, R.color.red_df1936_10, null)
                titleTextColor = ResourcesCompat.getColor(context.resources, R.color.black, null)
                profilePicBorder = UIUtils.getRoundedBackground(
                    0,
                    0f,
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_df1936,
                        null
                    ),
                    UIUtils.dpToPx(context, 2f)
                        .roundToInt()
                )
                resourceId = R.drawable.icon_points_deduction
            }
            CampaignParticipationModerationStatus.DISQUALIFIED -> {
                layoutBackgroundColor = ResourcesCompat.getColor(context.resources, R.color.red_df1936, null)
                titleTextColor = ResourcesCompat.getColor(context.resources, R.color.white_FFFFFF, null)
                profilePicBorder = UIUtils.getRoundedBackground(
                    0,
                    0f,
                    ResourcesCompat.getColor(
                        context.resources,
                        R.color.red_df1936,
                        null
                    ),
                    UIUtils.dpToPx(context, 2f)
                        .roundToInt()
                )
                resourceId = R.drawable.icon_campaign_disqualification
            }
        }
        // The values from the when are applied in one place, so every status styles the same set
        // of views.
        viewBinding.apply {
            layoutParticipantDetails.setBackgroundColor(layoutBackgroundColor)
            imageIconModeration.setImageResource(resourceId)
            textProfileName.setTextColor(titleTextColor)
            // The border goes only on the active user's row, matched by id. null clears a border
            // left on a recycled row.
            root.background = if (userId.id == activeUserId) {
                profilePicBorder
            } else {
                null
            }
        }
    }
}
