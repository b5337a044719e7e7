/*
 * Bundles a leaderboard's cursor pagination client over Double cursors, the list items shown, and
 * an observable flag for an empty board.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient

data class LeaderBoardUiState(
        val leaderBoardPagination: CursorBasedPaginationClient<Double>,
        val campaignLeaderboardList: MutableList<ListItem>,
        val isLeaderBoardEmpty: MutableLiveData<Boolean>
)
