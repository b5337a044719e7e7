/*
 * Runs as a LiveData builder block that produces the count of the user's active participated
 * campaigns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Emits loading, then the number of running campaigns the user takes part in.
 */
class ParticipatedCountCoroutine(
    private val viewModel: ChallengeViewModel,
    private val userId: String
) : suspend (LiveDataScope<TaskResult<Int>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<Int>>) {
        // Loading goes out first so observers can show progress; the repository's result, success
        // or error, is then emitted as it is.
        scope.emit(TaskResult.Loading())
        scope.emit(viewModel.campaignRepository.getActiveParticipatedCampaignCountForUser(userId))
    }
}
