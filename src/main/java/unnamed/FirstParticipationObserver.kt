/*
 * Reacts to a task result that carries a participation count. Only a success reporting zero acts:
 * it picks the first listed campaign that is live now and charges a participation fee, then shows
 * the first-participation dialog for it. Errors, loading states, nonzero counts and lists with no
 * match do nothing.
 */
package unnamed

import `in`.co.caltazo.caltazo.challenges.dialog.FirstParticipationDialogFragment
import `in`.co.caltazo.caltazo.challenges.fragment.LiveCampaignsFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified

class FirstParticipationObserver(
    private val campaignsFragment: LiveCampaignsFragment
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val taskResult = result as TaskResult<*>
        if (taskResult is TaskResult.Success) {
            val data = taskResult.data!!
            // Success data must be a non-null Number; null throws at the !! and any other type
            // throws at the cast.
            val participationCount = (data as Number).toInt()
            if (participationCount == 0) {
                val currentTimestamp = System.currentTimeMillis()
                // Both bounds are strict: at time 1000, a campaign from 900 to 1100 with fee 5.0
                // qualifies, but one starting at 1000 does not.
                val campaign = campaignsFragment.uiState.availableCampaignsList
                    .firstOrNull {
                        it is CampaignMinified &&
                                it.startsAtTimestamp < currentTimestamp &&
                                it.endsAtTimestamp > currentTimestamp &&
                                it.participationFeeAmount > 0.0
                    }
                if (campaign is CampaignMinified) {
                    FirstParticipationDialogFragment.show(
                        campaignsFragment.childFragmentManager,
                        campaign,
                        campaignsFragment.onAvailableCampaignListener,
                    )
                }
            }
        }
    }
}
