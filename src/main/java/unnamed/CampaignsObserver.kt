/*
 * Forwards every value, null included, to the activity's takeRequestStateSnapshot, which does all
 * the showing; the observer adds no logic of its own.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignParticipationModerationActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Mirrors the campaign load on the moderation screen: progress while loading, the error dialog
 * when it fails.
 */
class CampaignsObserver(
    private val activity: CampaignParticipationModerationActivity,
    private val kind: Int
) : Observer<TaskResult<*>?> {
    override fun onChanged(value: TaskResult<*>?) {
        activity.takeRequestStateSnapshot(value)
    }
}
