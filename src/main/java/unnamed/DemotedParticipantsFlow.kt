/*
 * Supplies a liveData builder block that emits two values in order. It first emits Loading, then
 * whatever result the campaign repository returns for the campaign's demoted participants, scoped
 * by the optional group id and capped by limit.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

class DemotedParticipantsFlow(
    private val viewModel: ChallengeViewModel,
    private val campaignId: String,
    private val groupId: String?,
    private val limit: Int
) : suspend (LiveDataScope<TaskResult<List<CampaignParticipationWithUser>>>) -> Unit {
    override suspend fun invoke(lld: LiveDataScope<TaskResult<List<CampaignParticipationWithUser>>>) {
        // Observers see Loading until the suspending repository call below returns.
        lld.emit(TaskResult.Loading())
        
        lld.emit(viewModel.campaignRepository.getDemotedParticipantsForCampaign(campaignId, groupId, limit))
    }
}
