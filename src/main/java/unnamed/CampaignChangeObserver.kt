/*
 * Writes each loaded campaign's title and tagline to the activity's toolbar whenever the observed
 * value changes.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignParticipationModerationActivity
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign

/**
 * Shows the loaded campaign's title and tagline in the moderation screen's toolbar.
 */
class CampaignChangeObserver(
    private val activity: CampaignParticipationModerationActivity,
    private val kind: Int
) : Observer<Campaign?> {
    override fun onChanged(value: Campaign?) {
        // A null value leaves the previous title and subtitle in place.
        if (value == null) return
        activity.setToolbarTitle(value.title)
        activity.setToolbarSubtitle(value.tagline)
    }
}
