/*
 * Turns a stream of booking results into rows appended to the fragment's list, keeping the
 * fragment's shared pagination client in step. Loading only raises the client's loading flag.
 * Error and success both clear that flag and stop the pull-to-refresh spinner. Success also
 * updates the last-page flag and the cursor, and only then appends the rows and reports the
 * inserted range to the adapter.
 */
package unnamed

import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.bookings.MyBookingsFragment
import `in`.co.caltazo.caltazo.core.data.models.Booking
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * One page of the user's bookings: the rows go at the end of the list and the cursor moves past
 * the last booking; a page shorter than the limit is the last one. Errors are shown by the
 * activity, which watches every request's state.
 */
class BookingsObserver(private val fragment: MyBookingsFragment, private val kind: Int) :
    Observer<TaskResult<List<Booking>>> {
    override fun onChanged(value: TaskResult<List<Booking>>) {
        val pagination = fragment.paginationClient
        when (value) {
            is TaskResult.Loading -> pagination.isLoading = true
            is TaskResult.Error -> {
                pagination.isLoading = false
                fragment.viewBinding.containerSwipeRefresh.isRefreshing = false
            }
            is TaskResult.Success -> {
                pagination.isLoading = false
                fragment.viewBinding.containerSwipeRefresh.isRefreshing = false
                // A null page counts as empty: it marks the last page, keeps the old cursor and
                // inserts nothing.
                val page = value.data.orEmpty()
                // With a limit of 10, a page of 7 rows sets isLastPage, while a full page of 10
                // leaves it false.
                pagination.isLastPage = page.size < pagination.limit
                page.lastOrNull()?.let {
                    pagination.currentCursorPosition = it.createdAt
                    pagination.lastObjectId = it._id
                }
                // The start index is read before addAll, so it is the first new row's position; 15
                // rows plus a page of 5 notify positions 15 to 19.
                val start = fragment.itemsList.size
                fragment.itemsList.addAll(page)
                fragment.adapter.notifyItemRangeInserted(start, page.size)
            }
        }
    }
}
