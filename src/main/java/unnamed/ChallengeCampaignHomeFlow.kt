package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel

class ChallengeCampaignHomeFlow(val challengeViewModel: ChallengeViewModel) {
    suspend fun LiveDataScope<Any?>.collectHome() {
        // The loading result is emitted first so observers see it while the content fetch
        // suspends.
        emit(AppConfiguration.loadingTaskResult)
        emit(challengeViewModel.uiServiceRepository.getAthleteCampaignHomeScreenContent())
    }
}
