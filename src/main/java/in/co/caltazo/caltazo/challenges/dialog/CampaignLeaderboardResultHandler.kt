/*
 * Applies each paginated leaderboard load result to CampaignLeaderBoardDialog when called as a
 * function with a TaskResult. It updates the dialog's shared pagination state, its rank counter
 * and the list the adapter reads. Loading and Error only switch the isLoading flag. Success
 * numbers the new entries, appends them, re-places the winner cutoff marker, sets the next-page
 * cursor and refreshes the adapter. The shimmer is hidden and the list shown for every result,
 * including Loading.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import android.util.Log
import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser

class CampaignLeaderboardResultHandler(
    private val leaderBoardDialog: CampaignLeaderBoardDialog
): (Any?) -> Any? {
    override fun invoke(it: Any?): Any {
        // Any argument that is not a TaskResult throws ClassCastException here.
        val result = it as TaskResult<*>
        with(leaderBoardDialog.viewBinding){
            shimmerCampaignParticipation.visibility = View.GONE
            recyclerViewCampaignLeaderboard.visibility = View.VISIBLE

            if (result is TaskResult.Error) {
                // error
                Log.e(leaderBoardDialog.tag, "CampaignLeaderboard: error. code = ${result.errorCode}")
                leaderBoardDialog.uiState.leaderBoardPagination.isLoading = false
            }
            else if (result is TaskResult.Loading) {
                // loading
                Log.d(leaderBoardDialog.tag,
                    "CampaignLeaderboard: loading. after = ${leaderBoardDialog.uiState.leaderBoardPagination.after()}, limit = ${leaderBoardDialog.uiState.leaderBoardPagination.limit}")

                leaderBoardDialog.uiState.leaderBoardPagination.isLoading = true
            }
            else if (result is TaskResult.Success<*>) {
                // data fetched
                Log.d(leaderBoardDialog.tag, "CampaignLeaderboard: load success. count = ${(result.data as List<*>?)?.size}")
                leaderBoardDialog.uiState.leaderBoardPagination.isLoading = false

                // get current size
                val currentSize = (result.data!! as List<*>).size

                @Suppress("UNCHECKED_CAST")
                val campaignLeaderBoardList = result.data as List<CampaignParticipationWithUser>
                // page works as a running rank counter kept on the dialog, so ranks continue
                // across pages: if page is 11 and three entries arrive, they get ranks 11, 12 and
                // 13, and page ends at 14.
                campaignLeaderBoardList.forEach {
                    it.apply {
                        userRank = leaderBoardDialog.page
                    }
                    leaderBoardDialog.page++
                }
                val cutOffRank = leaderBoardDialog.winnerCutoffRank!!
                // The cutoff marker is taken out before appending so it appears only once and can
                // be placed again relative to the grown list.
                leaderBoardDialog.uiState.campaignLeaderboardList.remove(cutOffRank)
                leaderBoardDialog.uiState.campaignLeaderboardList.addAll(campaignLeaderBoardList)

                // Once the list holds at least cutoff+1 entries, the marker is inserted at index
                // cutoff+1, which this condition keeps within add's allowed range of 0..size. For
                // a cutoff of 3 and 10 entries it lands at index 4. With fewer entries it is
                // appended at the end.
                if (leaderBoardDialog.uiState.campaignLeaderboardList.size >= leaderBoardDialog._startData.campaign.winnerCutoffRank + 1)
                    leaderBoardDialog.uiState.campaignLeaderboardList.add(
                        leaderBoardDialog._startData.campaign.winnerCutoffRank.coerceAtMost(
                            leaderBoardDialog.uiState.campaignLeaderboardList.size
                        ).plus(1),
                        leaderBoardDialog.winnerCutoffRank!!
                    )
                else
                    leaderBoardDialog.uiState.campaignLeaderboardList.add(leaderBoardDialog.winnerCutoffRank!!)

                // last page?
                if (currentSize < leaderBoardDialog.uiState.leaderBoardPagination.limit)
                    leaderBoardDialog.uiState.leaderBoardPagination.isLastPage = true

                // set next cursor
                if (currentSize > 0) {
                    leaderBoardDialog.uiState.leaderBoardPagination.lastObjectId =
                        campaignLeaderBoardList[currentSize - 1]._id
                    leaderBoardDialog.uiState.leaderBoardPagination.currentCursorPosition =
                        campaignLeaderBoardList[currentSize - 1].userPoints
                }
                leaderBoardDialog.leaderboardAdapter.notifyDataSetChanged()
                leaderBoardDialog.uiState.isLeaderBoardEmpty.value = leaderBoardDialog.uiState.campaignLeaderboardList.isEmpty()
            }
        }
        return Unit
    }
}
