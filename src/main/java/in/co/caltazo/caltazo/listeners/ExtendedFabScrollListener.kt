/*
 * Reads only the vertical delta of each scroll event, and calls shrink or extend on every such
 * event, not just when the direction changes.
 */
package `in`.co.caltazo.caltazo.listeners

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Shrinks the button while the list scrolls down and extends it while it scrolls up.
 */
class ExtendedFabScrollListener(private val fab: ExtendedFloatingActionButton) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Purely horizontal scrolls have dy 0 and leave the button as it is.
        if (dy > 0) {
            fab.shrink()
        } else if (dy < 0) {
            fab.extend()
        }
    }
}
