/*
 * Loads one page of a user's participated active campaigns, appends it to the view model's shared
 * list, and reports progress through a LiveData scope. The class is itself a suspend function that
 * takes the scope. It reads the view model's pagination state for the cursor and page size, then
 * updates that same state so the next call continues from the new position.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

class ParticipatedCampaignPageLoader(
    private val viewModel: ChallengeViewModel,
    private val userId: String
) : suspend (LiveDataScope<TaskResult<Pair<Int, Int>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<TaskResult<Pair<Int, Int>>>) {

        scope.emit(TaskResult.Loading())
        // Set before the request; each outcome branch below sets it again.
        viewModel.paginationStateParticipatedCampaign.isLoading = true

        when (
            val status =
                viewModel.campaignRepository.getParticipatedActiveCampaignsForUser(
                    userId,
                    viewModel.paginationStateParticipatedCampaign.after(),
                    viewModel.paginationStateParticipatedCampaign.limit
                )
        ) {
            is TaskResult.Error -> {
                viewModel.paginationStateParticipatedCampaign.isLoading = false
                scope.emit(TaskResult.Error(status.errorCode!!, status.message!!))
            }
            is TaskResult.Loading -> {
                viewModel.paginationStateParticipatedCampaign.isLoading = true
                scope.emit(TaskResult.Loading())
            }
            is TaskResult.Success -> {
                viewModel.paginationStateParticipatedCampaign.isLoading = false
                // Captured before appending, so the emitted pair gives where new items start and
                // how many: 20 existing plus 10 fetched emits (20, 10).
                val prevSize = viewModel.listOfParticipatedCampaign.size
                val dataSize = status.data!!.size
                viewModel.listOfParticipatedCampaign.addAll(status.data)
                // A short page ends paging: with limit 10, receiving 7 sets isLastPage, while
                // receiving exactly 10 leaves it open.
                if (dataSize < viewModel.paginationStateParticipatedCampaign.limit) {
                    viewModel.paginationStateParticipatedCampaign.isLastPage = true
                }
                // Number of data points were given
                if (status.data.isNotEmpty()) {
                    // On an empty page the cursor fields are left as they were.
                    viewModel.paginationStateParticipatedCampaign.lastObjectId =
                        status.data[dataSize - 1].participation
                            ._id
                    viewModel.paginationStateParticipatedCampaign
                        .currentCursorPosition = status.data[dataSize - 1].participation.createdAt
                }
                scope.emit(TaskResult.Success(Pair(prevSize, dataSize)))
            }
        }
    }
}
