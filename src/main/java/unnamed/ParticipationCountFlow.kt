package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Emits the total number of participations of the user.
 */
fun ParticipationCountFlow(viewModel: ChallengeViewModel, userId: String): suspend LiveDataScope<Int?>.() -> Unit = {
    when (val result = viewModel.campaignRepository.getTotalParticipationCountForUser(userId)) {
        is TaskResult.Success -> emit(result.data!!)
        else -> {}
    }
}
