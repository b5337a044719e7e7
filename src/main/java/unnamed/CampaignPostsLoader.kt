/*
 * Builds a LiveData block that loads one page of campaign posts and appends it to the view model's
 * shared list. It emits Loading first, keeps the view model's pagination flags current, and emits
 * a (first inserted index, inserted count) pair so a list adapter can show just the new range.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

fun CampaignPostsLoader(
    viewModel: ChallengeViewModel,
    campaignId: String,
    nextPage: Int,
    pageSize: Int
): suspend LiveDataScope<TaskResult<Pair<Int, Int>>>.() -> Unit = {

    emit(TaskResult.Loading())
    viewModel.paginationStateCampaignPosts.isLoading = true
    val campaignPosts =  viewModel.feedRepository.getPostsForCampaign(
        campaignId = campaignId,
        page = nextPage,
        pageSize = pageSize
    )
    viewModel.paginationStateCampaignPosts.isLoading = false
    when (campaignPosts) {

        is TaskResult.Error -> {
            // On failure currentPage goes back by one. The !! on errorCode and message throw if
            // the repository left either of them null.
            viewModel.paginationStateCampaignPosts.currentPage--
            emit(TaskResult.Error(campaignPosts.errorCode!!, campaignPosts.message!!))
        }
        is TaskResult.Loading -> {
            // A Loading result from the repository is passed on as a new Loading.
            emit(TaskResult.Loading())
        }
        is TaskResult.Success -> {
            // A page with fewer items than pageLimit marks the end of the list.
            viewModel.paginationStateCampaignPosts.isLastPage = campaignPosts.data!!.size < viewModel.paginationStateCampaignPosts.pageLimit
            // Worked example: 20 posts already held, a page of 7 and a pageLimit of 10 give
            // isLastPage true and emit Success(Pair(20, 7)).
            val firstItemPosition = viewModel.listOfCampaignPosts.size
            val itemCountInserted = campaignPosts.data.size
            if(itemCountInserted < viewModel.paginationStateCampaignPosts.pageLimit)
                viewModel.paginationStateCampaignPosts.isLastPage = true
            viewModel.listOfCampaignPosts.addAll(campaignPosts.data)
            emit(TaskResult.Success(Pair(firstItemPosition, itemCountInserted)))
        }
    }
}
