/*
 * Fetches one campaign by id as a LiveData builder block, marking the view model as loading first,
 * then storing the repository result in the view model.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign

class CampaignFetchFlow(
    private val viewModel: ChallengeViewModel,
    private val campaignId: String
) : suspend (LiveDataScope<TaskResult<Campaign>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<Campaign>>) {
        viewModel.setRequestStateToLoading()

        val requestState = viewModel.campaignRepository.getCampaignById(campaignId)
        viewModel.setRequestState(requestState)

        // Emitted only after the view model is updated, so observers and the view model report the
        // same result.
        scope.emit(requestState)
    }
}
