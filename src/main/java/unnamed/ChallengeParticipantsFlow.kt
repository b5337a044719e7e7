/*
 * Builds a LiveData builder block that first emits a Loading result, then suspends on the
 * repository's disqualified-participants query and emits whatever TaskResult it returns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

/**
 * Only the lambda is returned, so nothing is fetched until a liveData builder runs it.
 */
fun ChallengeParticipantsFlow(
    model: ChallengeViewModel,
    campaignId: String,
    participantPosition: String?,
    startAfter: Int
): suspend LiveDataScope<TaskResult<List<CampaignParticipationWithUser>>>.() -> Unit = {
    emit(TaskResult.Loading())
    emit(
        model.campaignRepository.getDisqualifiedParticipantsForCampaign(
            campaignId, participantPosition, startAfter
        )
    )
}
