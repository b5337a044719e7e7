package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Emits the total number of participations of the user.
 */
fun ChallengeViewModel.emitParticipationCount(userId: String): suspend LiveDataScope<Any>.() -> Unit = {
    when (val result = campaignRepository.getTotalParticipationCountForUser(userId)) {
        is TaskResult.Success -> emit(result.data!!)
        else -> {}
    }
}
