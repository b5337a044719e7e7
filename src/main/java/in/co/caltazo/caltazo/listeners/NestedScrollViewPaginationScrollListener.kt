/*
 * Base for paging a list that sits inside a NestedScrollView. Subclasses report loading and
 * last-page state and perform the load.
 */
package `in`.co.caltazo.caltazo.listeners

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * For a list inside a NestedScrollView: asks for the next page when the scroll view reaches its
 * bottom, unless a page is loading or the last one is in.
 */
abstract class NestedScrollViewPaginationScrollListener(
    val layoutManager: LinearLayoutManager
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val content = v.getChildAt(v.childCount - 1) ?: return
        // The scroll view is at its bottom once scrollY reaches content height minus viewport
        // height. For example, 3000 px of content in a 1000 px view is at the bottom from scrollY
        // 2000.
        val atBottom = scrollY >= content.measuredHeight - v.measuredHeight
        // Requiring scrollY above oldScrollY ignores upward scrolls and repeated callbacks at the
        // bottom with no new downward movement.
        if (atBottom && scrollY > oldScrollY && !getIsLoading() && !getIsLastPage()) {
            loadMoreItems()
        }
    }

    abstract fun loadMoreItems()

    abstract fun getIsLastPage(): Boolean

    abstract fun getIsLoading(): Boolean

    abstract fun getTotalPages(): Int
}
