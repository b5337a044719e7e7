/*
 * Gives every item the same offsets, whatever its position in the list. A side left at the default
 * 0 gets no space.
 */
package `in`.co.caltazo.caltazo.ui.baserecycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item fixed spacing, in pixels: start and end on each axis.
 */
class SpaceItemDecoration(
    private val startHorizontal: Int = 0,
    private val startVertical: Int = 0,
    private val endHorizontal: Int = 0,
    private val endVertical: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect order is left, top, right, bottom, so start and end map to left and right even in
        // right-to-left layouts. Neighbouring items' offsets add up; for example, an end of 8 and
        // a start of 8 leave 16 between two items.
        outRect.set(startHorizontal, startVertical, endHorizontal, endVertical)
    }
}
