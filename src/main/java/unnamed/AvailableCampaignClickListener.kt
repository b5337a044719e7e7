/*
 * Passes a campaign card tap to the view holder's listener and picks the item or the button
 * callback by kind.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.ui.viewholders.AvailableCampaignViewHolder

/**
 * A campaign card's clicks: kind 0 the card itself, kind 1 its "view campaign" label.
 */
class AvailableCampaignClickListener(
    private val campaignState: CampaignState,
    private val holder: AvailableCampaignViewHolder,
    private val campaign: CampaignMinified,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 counts as the button click.
        if (kind == 0) {
            // adapterPosition is read at click time, so it reflects the row's current place in the
            // list.
            holder.listener.onAvailableCampaignItemClick(holder.adapterPosition, campaign)
        } else {
            holder.listener.onAvailableCampaignButtonClick(campaign)
        }
    }
}
