/*
 * Starts loading the next page when a RecyclerView reaches its bottom, handing each load the next
 * element from a shared queue. onScrolled first asks the subclass isLoading and isLastPage. It
 * then checks the layout manager's child count, item count and first visible position, and checks
 * canScrollVertically(1). At the end, it removes the queue head and passes it to loadMoreItems, or
 * passes null with isQueueEmpty true. The subclass must report isLoading as true during a load;
 * otherwise each further end-of-list callback takes another queue element.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager

import java.util.Queue

/**
 *
 * Helper class that implements pagination.
 *
 */
abstract class QueueBasedPaginationScrollListener<T>(context: Context, val queue: Queue<T>, val layoutManager: RecyclerView.LayoutManager)
    : RecyclerView.OnScrollListener() {

    private val logTag: String = QueueBasedPaginationScrollListener::class.java.name

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> Log.d(logTag, "onScrollStateChanged: SCROLL_STATE_DRAGGING")
            RecyclerView.SCROLL_STATE_SETTLING -> Log.d(logTag, "onScrollStateChanged: SCROLL_STATE_SETTLING")
            RecyclerView.SCROLL_STATE_IDLE -> {
                Log.d(logTag, "onScrollStateChanged: SCROLL_STATE_IDLE")
                // Re-runs the end-of-list check with zero deltas once scrolling stops, so reaching
                // the end during a settle still triggers a load.
                onScrolled(recyclerView, 0, 0)
            }
            else -> Log.d(logTag, "onScrollStateChanged: SCROLL_STATE_NOT_SPECIFIED")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount

        // An unsupported layout manager yields -1, which fails the `>= 0` test below, so it never
        // triggers a load.
        val firstVisibleItemPosition: Int = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is SpannedGridLayoutManager -> layoutManager.getFirstVisiblePosition()
            else -> -1
        }

        if (!isLoading() && !isLastPage()) {
            // For example, with 5 children, first visible position 15 and 20 items in total, 5 +
            // 15 >= 20 passes. The load then needs only that the list cannot scroll further down.
            // Only the vertical direction is checked.
            if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0)
                    && !recyclerView.canScrollVertically(1)) {
                var node: T? = null
                val isQueueEmpty = queue.isEmpty()
                if (!isQueueEmpty) {
                    // Queue.remove throws on an empty queue, so it is reached only after the
                    // isEmpty check. Each load consumes exactly one element.
                    node = queue.remove()

                }
                loadMoreItems(node,isQueueEmpty)
                Log.d(logTag,
                        "onScrolled: \n" +
                                " isQueueEmpty : " + isQueueEmpty)
            }
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    /**
     * abstract method to load more items in the screen.
     */
    abstract fun loadMoreItems(node: T?, isQueueEmpty: Boolean)
}
