/*
 * Pages through the user's past participations. The view model's paginationStatePastCampaign
 * serves as the cursor, and listOfPastCampaign is the shared list that grows with each page.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Loads the next page of the user's past participations into listOfPastCampaign and emits the
 * inserted range as (size before appending, items appended).
 */
class ParticipatedPastCampaignsCoroutine(
    private val viewModel: ChallengeViewModel,
    private val userId: String
) : suspend (LiveDataScope<TaskResult<Pair<Int, Int>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<Pair<Int, Int>>>) {
        val pagination = viewModel.paginationStatePastCampaign
        scope.emit(TaskResult.Loading())
        // isLoading brackets the request, so the pagination state shows a load in flight.
        pagination.isLoading = true
        val status = viewModel.campaignRepository.getParticipatedPastCampaignsForUser(userId, pagination.after(), pagination.limit)
        pagination.isLoading = false
        // A failure emits the error and leaves the list and the cursor untouched, so the same page
        // can be requested again.
        if (status !is TaskResult.Success) {
            scope.emit(TaskResult.Error(status.errorCode, status.message))
            return
        }
        val prevSize = viewModel.listOfPastCampaign.size
        val page = status.data!!
        viewModel.listOfPastCampaign.addAll(page)
        // A short page marks the end. With limit 10, a list of 20 and a page of 7 items, the list
        // grows to 27, isLastPage turns true and (20, 7) is emitted.
        if (page.size < pagination.limit) {
            pagination.isLastPage = true
        }
        if (page.isNotEmpty()) {
            // The last item's id and creation time become the cursor that pagination.after() uses
            // next time; an empty page keeps the old cursor.
            pagination.lastObjectId = page.last().participation._id
            pagination.currentCursorPosition = page.last().participation.createdAt
        }
        scope.emit(TaskResult.Success(Pair(prevSize, page.size)))
    }
}
