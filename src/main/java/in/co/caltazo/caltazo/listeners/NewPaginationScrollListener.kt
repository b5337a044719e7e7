/*
 * Works both as a RecyclerView scroll listener and as a NestedScrollView scroll-change listener.
 * Subclasses report loading and last-page state and load the next page. Each path calls
 * loadMoreItems only when neither state is set.
 */
package `in`.co.caltazo.caltazo.listeners

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last item of a linear or grid list comes into view, unless a
 * page is loading or the last one is in. Set on a NestedScrollView that holds the list, it asks
 * once the scroll view reaches its bottom.
 */
abstract class NewPaginationScrollListener() : RecyclerView.OnScrollListener(), NestedScrollView.OnScrollChangeListener {
    /**
     * Null after the no-argument constructor or when given a manager that isn't a
     * LinearLayoutManager. onScrolled then falls back to the RecyclerView's own manager.
     */
    private var layoutManager: LinearLayoutManager? = null

    constructor(recyclerView: RecyclerView) : this() {
        // GridLayoutManager extends LinearLayoutManager, so grids pass this cast.
        layoutManager = recyclerView.layoutManager as? LinearLayoutManager
    }

    constructor(layoutManager: RecyclerView.LayoutManager) : this() {
        this.layoutManager = layoutManager as? LinearLayoutManager
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With no linear manager available at all, the scroll is ignored.
        val manager = layoutManager ?: recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (isLoading() || isLastPage()) return
        val lastVisible = manager.findLastVisibleItemPosition()
        // With nothing laid out, lastVisible is -1, which would otherwise match an empty list,
        // whose itemCount - 1 is also -1. Example: with 20 items, a load fires once position 19 is
        // visible.
        if (lastVisible >= 0 && lastVisible >= manager.itemCount - 1) {
            loadMoreItems()
        }
    }

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (isLoading() || isLastPage()) return
        // Only the scroll view's first child is measured as its content.
        val content = v.getChildAt(0) ?: return
        if (scrollY > oldScrollY && scrollY >= content.measuredHeight - v.measuredHeight) {
            loadMoreItems()
        }
    }
}
