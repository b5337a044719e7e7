/*
 * Fetches a user's total participation count from the campaign repository and emits it only on
 * success. Any other result emits nothing.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.payments.CartViewModel

private suspend fun TotalParticipationCountFlow(
    block: LiveDataScope<Int>,
    viewModel: CartViewModel,
    userId: String
) {
    val result = viewModel.campaignRepository.getTotalParticipationCountForUser(userId)
    if (result is TaskResult.Success<Int>) {
        block.emit(result.data!!) // emit -> sending data
    }
}
