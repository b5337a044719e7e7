package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel

suspend fun LiveDataScope<Any?>.emitChallengeParticipants(
    model: ChallengeViewModel,
    campaignId: String,
    participantPosition: String,
    startAfter: Int
) {
    // Observers first see the loading result, then the repository result.
    emit(AppConfiguration.loadingTaskResult)
    emit(
        model.repository.getDisqualifiedParticipantsForCampaign(
            campaignId, participantPosition, startAfter
        )
    )
}
