/*
 * Suspend block for a liveData builder. It emits a Loading result, suspends on the repository's
 * leaderboard call, and emits whatever result that call returns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

/**
 * Emits loading, then one page of the campaign's ranked participants.
 */
class LeaderboardCoroutine(
    private val viewModel: ChallengeViewModel,
    private val campaignId: String,
    private val after: String?,
    private val pageSize: Int
) : suspend (LiveDataScope<TaskResult<List<CampaignParticipationWithUser>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<List<CampaignParticipationWithUser>>>) {
        // Loading goes out first so observers can show progress while the request below suspends.
        scope.emit(TaskResult.Loading())
        // Nothing here catches, so a thrown exception ends the block without a second emit.
        scope.emit(viewModel.campaignRepository.getCampaignLeaderboard(campaignId, after, pageSize))
    }
}
