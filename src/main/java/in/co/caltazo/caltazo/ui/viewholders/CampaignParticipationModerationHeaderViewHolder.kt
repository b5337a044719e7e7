/*
 * Binds a section header in the moderation list, coloring its two separators and setting the
 * title's left icon from a moderation status. The status arrives as a one-element string array
 * holding an enum constant name. The name is parsed, mapped to a color and icon pair, and applied.
 * Input that breaks these rules throws instead of rendering.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationModerationStatus
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignParticipationModerationHeaderRecyclerItemBinding

class CampaignParticipationModerationHeaderViewHolder(
    val viewBinding: LayoutCampaignParticipationModerationHeaderRecyclerItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    val context: Context = viewBinding.root.context
    fun bind(listSingleHeader: Array<String>) {
        // More or fewer than one element throws IllegalArgumentException with this message.
        require(listSingleHeader.size == 1) {
            "single header item must have only 1 element in array"
        }
        // valueOf is case-sensitive and throws IllegalArgumentException for unknown names.
        // "PROMOTED" parses, but "promoted" throws.
        val status = listSingleHeader[0].let { CampaignParticipationModerationStatus.valueOf(it) }
        // The when covers every status without an else branch, so a new enum constant stops this
        // from compiling until it gets a color and icon pair.
        val (
            resourceColor,
            drawableResourceId
        ) = when (status) {
            CampaignParticipationModerationStatus.PROMOTED -> {
                Pair(
                    R.color.green_3bb45a,
                    R.drawable.icon_how_to_earn_point
                )
            }
            CampaignParticipationModerationStatus.DEMOTED -> {
                Pair(
                    R.color.red_df1936_10,
                    R.drawable.icon_points_deduction
                )
            }
            CampaignParticipationModerationStatus.DISQUALIFIED -> {
                Pair(
                    R.color.red_df1936,
                    R.drawable.icon_disqualification
                )
            }
        }
        viewBinding.let {
            // The color is resolved with a null theme, so theme attributes are not applied.
            val color = ResourcesCompat
                .getColor(
                    context.resources,
                    resourceColor,
                    null
                )
            it.separator0
                .setBackgroundColor(color)
            it.separator1
                .setBackgroundColor(color)
            // Only the left drawable is set; the header's text is left as it is.
            it.headerTitle
                .setCompoundDrawablesWithIntrinsicBounds(
                    /*left*/drawableResourceId,
                    /*top*/0,
                    /*right*/0,
                    /*bottom*/0
                )
        }
    }
}
