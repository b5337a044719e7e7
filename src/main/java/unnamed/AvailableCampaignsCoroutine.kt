/*
 * A suspend block for a liveData builder that emits Loading and then the repository's result for
 * one page.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified

/**
 * Emits loading, then one page of the campaigns visible now, starting after the cursor.
 */
class AvailableCampaignsCoroutine(
    private val viewModel: ChallengeViewModel,
    private val after: String?,
    private val limit: Int
) : suspend (LiveDataScope<TaskResult<List<CampaignMinified>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<List<CampaignMinified>>>) {
        scope.emit(TaskResult.Loading())
        // This emit waits for getVisibleCampaigns, so observers see Loading until the page for
        // after and limit returns.
        scope.emit(viewModel.campaignRepository.getVisibleCampaigns(after, limit))
    }
}
