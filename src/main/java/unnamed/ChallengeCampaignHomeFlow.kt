/*
 * Acts as a LiveData builder block that emits Loading first and then the repository's campaign
 * home screen content, so observers see loading before the fetched result.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.ui.CampaignHomeScreenContent

class ChallengeCampaignHomeFlow(val challengeViewModel: ChallengeViewModel) :
    suspend (LiveDataScope<TaskResult<CampaignHomeScreenContent>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<CampaignHomeScreenContent>>) = with(scope) {
        emit(TaskResult.Loading())
        emit(challengeViewModel.uiServiceRepository.getAthleteCampaignHomeScreenContent())
    }
}
