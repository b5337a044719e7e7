/*
 * Callback that reacts to campaign and task results for a moderation activity. Variant 0 refreshes
 * the shown campaign details, and any other variant closes the activity when given an error
 * result.
 */
package unnamed

import `in`.co.caltazo.caltazo.challenges.CampaignParticipationModerationActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import kotlin.jvm.internal.Lambda

public class CampaignModerationLambda(
    @JvmField public val activity: CampaignParticipationModerationActivity,
    @JvmField public val variant: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                if (p1 as Campaign? != null) {
                    // The passed campaign is only checked for null; the details come from the view
                    // model's non-null campaign.
                    activity.updateCampaignDetails(activity.viewModel.nonNullCampaign)
                }
            }
            else -> {
                if (p1 is TaskResult.Error<*>) {
                    activity.finish()
                }
            }
        }
    }
}
