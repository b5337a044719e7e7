/*
 * Applies each TaskResult from loading shots to CaltaZoShotsActivity. Loading shows the spinner
 * and marks the pager busy, Error clears both and shows a toast, and Success appends the page to
 * the list and adapter.
 */
package unnamed

import android.widget.Toast
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity

class ShotsResultHandler(
    private val activity: CaltaZoShotsActivity,
    private val kind: Int
) : (Any?) -> Unit {

    private fun handleResult(result: TaskResult<*>) {
        when (result) {
            is TaskResult.Error -> {
                activity.swipeRefreshLayout.isRefreshing = false
                activity.paginationClient.isLoading = false
                // Steps the page counter back by one after a failed load, for example from 3 to 2.
                activity.paginationClient.currentPage -= 1
                Toast.makeText(
                    activity, "Unable to load shots", Toast.LENGTH_SHORT
                ).show()

            }

            is TaskResult.Loading -> {
                activity.paginationClient.isLoading = true
                activity.swipeRefreshLayout.isRefreshing = true
            }

            is TaskResult.Success<*> -> {
                activity.paginationClient.isLoading = false
                activity.swipeRefreshLayout.isRefreshing = false
                // With a pageLimit of 10, a page of 7 items marks the last page; a page of exactly
                // 10 does not.
                if ((result.data!! as List<*>).size < activity.paginationClient.pageLimit) {
                    activity.paginationClient.isLastPage = true
                }
                // The size taken before addAll is where the new rows start: 20 existing rows plus
                // 10 new ones notifies the range (20, 10).
                val lastIndex = activity.shotsList.size
                (activity.shotsList.addAll(result.data as Collection<Nothing>))
                activity.shotsAdapter.notifyItemRangeInserted(lastIndex, (result.data as List<*>).size)
            }
        }
    }


    override fun invoke(p1: Any?) {
        handleResult(p1 as TaskResult<*>)

    }
}
