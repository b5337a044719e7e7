package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel

class DemotedParticipantsFlow(
    private val viewModel: ChallengeViewModel,
    private val campaignId: String,
    private val groupId: String,
    private val limit: Int
) {
    suspend fun invoke(lld: LiveDataScope<Any?>) {
        // Loading goes out first so observers see progress while the repository call suspends.
        lld.emit(AppConfiguration.loadingTaskResult)
        
        lld.emit(viewModel.campaignRepository.getDemotedParticipantsForCampaign(campaignId, groupId, limit))
    }
}
