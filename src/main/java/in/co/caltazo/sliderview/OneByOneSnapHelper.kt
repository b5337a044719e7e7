/*
 * Snap helper for a RecyclerView that, on a fling, targets the last visible item for positive
 * horizontal velocity and the first visible item otherwise, so each fling advances at most to a
 * neighbouring item. Subclasses can override the hook to act on the chosen position before the
 * snap scroll runs. Its smooth scroller moves at a fixed time per inch, scaled by screen density.
 */
package `in`.co.caltazo.sliderview

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class OneByOneSnapHelper(private val context: Context) : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        // With no snap view there is nothing to align, so no target is returned.
        findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        return if (layoutManager is LinearLayoutManager) {
            val listLayoutManager = layoutManager

            val firstItemPosition = listLayoutManager.findFirstVisibleItemPosition()
            val lastItemPosition = listLayoutManager.findLastVisibleItemPosition()

            // Only velocityX is checked, so vertical flings and zero velocity both pick the first
            // visible item: with items 3 and 4 visible, a velocityX of 800 gives 4, while -800 or
            // 0 gives 3.
            if (velocityX > 0) {
                doSomethingWithFocusedItem(lastItemPosition)
                lastItemPosition
            } else {
                doSomethingWithFocusedItem(firstItemPosition)
                firstItemPosition
            }
        } else {
            // Layout managers that provide scroll vectors but do not extend LinearLayoutManager
            // are rejected here.
            throw IllegalStateException("layout manager not supported")
        }
    }

    /**
     * Receives the target position just before it is returned; it does nothing unless overridden.
     */
    open fun doSomethingWithFocusedItem(position: Int) {

    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller (context) {
            val MILLISECONDS_PER_INCH = 25f

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Time per pixel is 25 divided by densityDpi, so at 480 dpi it is about 0.052 ms
                // and a 1080-pixel scroll takes about 56 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                if (layoutManager is GridLayoutManager) {
                    return (layoutManager as GridLayoutManager?)!!.computeScrollVectorForPosition(targetPosition)
                }

                if (layoutManager is LinearLayoutManager) {
                    return layoutManager.computeScrollVectorForPosition(targetPosition)
                }

                // Any other layout manager yields null, leaving the scroller without a direction.
                return null
            }
        }
    }
}
