/*
 * Makes a RecyclerView settle on an item after each fling, moving at a fixed speed.
 * LinearSnapHelper calls findTargetSnapPosition when a fling happens, and the scroller from
 * createScroller animates to the position it returns. That position is the last visible item when
 * velocityX is positive and the first visible item otherwise. Targeting works only with
 * LinearLayoutManager and its subclass GridLayoutManager. Other scroll-vector providers throw.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class HorizontalOneByOneSnapHelper(val context: Context) : LinearSnapHelper() {

    override fun createScroller(layoutManager: RecyclerView.LayoutManager)
            : RecyclerView.SmoothScroller {
        return object : LinearSmoothScroller(context) {
            /**
             * Scroll time per inch. calculateSpeedPerPixel divides it by densityDpi, so on a 420
             * dpi screen each pixel takes about 25 / 420 ≈ 0.06 ms.
             */
            val MILLISECONDS_PER_INCH: Float = 25f
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                // GridLayoutManager extends LinearLayoutManager, so both branches make the same
                // call. Any other manager gives null and so supplies no direction vector.
                return when (layoutManager) {
                    is GridLayoutManager -> layoutManager
                        .computeScrollVectorForPosition(targetPosition)
                    is LinearLayoutManager -> layoutManager
                        .computeScrollVectorForPosition(targetPosition)
                    else -> null
                }
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?,
                                        velocityX: Int,
                                        velocityY: Int): Int {

        // Almost similar to findTargetSnapPosition method in SnapHelper
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        // The returned view is not used. A null result, for example when nothing is laid out,
        // means there is nothing to snap to.
        findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val targetPos: Int
        when (layoutManager) {
            is LinearLayoutManager -> {
                // velocityY is ignored. If items 3 to 5 are visible, a positive velocityX targets
                // 5, and a zero or negative one targets 3.
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()

                // Decide the next position in case fling to the next
                targetPos = if (velocityX > 0) last else first
            }
            else -> throw IllegalStateException("layout manager not supported")
        }

        return targetPos
    }
}
