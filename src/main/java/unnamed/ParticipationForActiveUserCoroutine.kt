/*
 * Fetches the user's participation status for one campaign and stores it in the view model's
 * activeUserParticipation.
 */
package unnamed

import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the user's participation in the campaign into activeUserParticipation; a failed load leaves
 * null there.
 */
class ParticipationForActiveUserCoroutine(
    private val viewModel: ChallengeViewModel,
    private val campaignId: String,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.campaignRepository.getCampaignParticipationStatusForUser(campaignId, userId)
        // Any result other than Success writes null, so a failed load also replaces a
        // participation that was loaded earlier.
        viewModel.activeUserParticipation.value = if (result is TaskResult.Success) result.data else null
    }
}
