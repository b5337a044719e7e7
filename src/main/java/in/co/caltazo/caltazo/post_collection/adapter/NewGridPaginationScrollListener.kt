/*
 * Grid-only counterpart of NewPaginationScrollListener. It reads the grid manager given at
 * construction rather than the RecyclerView's. Subclasses supply loading and last-page state and
 * the load itself.
 */
package `in`.co.caltazo.caltazo.post_collection.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks a grid for its next page once the last row comes into view, unless a page is loading or the
 * last page is in.
 */
abstract class NewGridPaginationScrollListener(private val layoutManager: GridLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading() || isLastPage()) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // The last item's index stands for the last row. For example, with 3 columns and 10 items,
        // a load fires once item 9 is visible. The -1 of an empty layout never triggers a load.
        if (lastVisible >= 0 && lastVisible >= layoutManager.itemCount - 1) {
            loadMoreItems()
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()
}
