/*
 * Handles the results of one campaign page load for LiveCampaignsFragment, and is passed in
 * directly as the callback because it implements (TaskResult<List<CampaignMinified>>) -> Unit. A
 * success appends the page to the fragment's uiState, moves the pagination cursor, picks between
 * the list and the empty illustration, and notifies the adapter of the inserted range. The
 * refreshing flag is fixed for each instance, so a pull-to-refresh load and a next-page load each
 * need their own handler.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.util.Log
import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified

class CampaignsResultHandler(
    private val fragment: LiveCampaignsFragment,
    private val refreshing: Boolean
) : (TaskResult<List<CampaignMinified>>) -> Unit {
    override fun invoke(result: TaskResult<List<CampaignMinified>>) {
        when (result) {
            is TaskResult.Error -> {
                fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
                Log.e(
                    fragment.screenName,
                    "load campaign: error code = " + result.errorCode + " message= " + result.message
                )
                // An error leaves the list, the cursor and the pagination flags untouched, so the
                // same page can be requested again.
                return
            }
            is TaskResult.Loading -> {
                // A next-page load passes refreshing = false, which keeps the swipe spinner hidden
                // while more items load.
                fragment.viewBinding.swipeRefreshLayout.isRefreshing = refreshing
            }
            is TaskResult.Success -> {
                fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
                fragment.viewBinding.shimmer.visibility = View.GONE

                val campaignList = result.data!!
                val campaignSize = campaignList.size

                // The sorted copy is what is appended and inserted. The cursor below is still read
                // from the last item of the list as it was received.
                val copiedList = campaignList.sortedBy {
                    it.createdAt
                }
                val uiState = fragment.uiState
                uiState.availableCampaignsList.addAll(copiedList)

                val insertCampaignRangeResult = fragment.updateCampaignStateList(copiedList)
                // A page shorter than the limit ends pagination. For example, with a limit of 10,
                // a page of 7 items sets isLastPage.
                if (campaignSize < uiState.paginationState.limit) {
                    uiState.paginationState.isLastPage = true
                }
                // An empty page leaves the cursor where it was, which also avoids reading index
                // -1.
                if (campaignList.isNotEmpty()) {
                    uiState.paginationState.currentCursorPosition =
                        campaignList[campaignSize - 1].createdAt
                    uiState.paginationState.lastObjectId = campaignList[campaignSize - 1]._id
                }
                if (uiState.paginationState.isFirstPage()) {
                    if (uiState.paginationState.isLastPage) {
                        fragment.viewBinding.imageNoContentIllustration.visibility = View.VISIBLE
                        fragment.viewBinding.recyclerViewAvailableCampaigns.visibility = View.GONE
                    } else {
                        fragment.viewBinding.imageNoContentIllustration.visibility = View.GONE
                        fragment.viewBinding.recyclerViewAvailableCampaigns.visibility =
                            View.VISIBLE
                    }
                } else {
                    fragment.viewBinding.imageNoContentIllustration.visibility = View.GONE
                    fragment.viewBinding.recyclerViewAvailableCampaigns.visibility = View.VISIBLE
                }

                // The adapter is notified only when the range was inserted into the currently
                // selected campaign state and the range is valid. Otherwise no insert event is
                // sent.
                if (uiState.selectedCampaignState.value == insertCampaignRangeResult.campaignState
                    && insertCampaignRangeResult.startPosition != -1
                    && insertCampaignRangeResult.itemsCount > 0
                ) {
                    fragment.adapter.notifyItemRangeInserted(
                        insertCampaignRangeResult.startPosition,
                        insertCampaignRangeResult.itemsCount
                    )
                }

                // The eligibility check runs only on a successful pull-to-refresh load, not on
                // later pages.
                if (refreshing) {
                    fragment.checkEligibilityAndStartFreeParticipationFlow()
                }
            }
        }
    }

}
