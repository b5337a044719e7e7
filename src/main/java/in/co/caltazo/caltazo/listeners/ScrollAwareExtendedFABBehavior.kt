/*
 * Registers itself on the list through attach() and sets the button's visibility from the vertical
 * scroll delta.
 */
package `in`.co.caltazo.caltazo.listeners

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Hides the button while [recyclerView] scrolls down and shows it again when it scrolls up.
 */
class ScrollAwareExtendedFABBehavior(
    private val recyclerView: RecyclerView,
    private val fab: ExtendedFloatingActionButton
) : RecyclerView.OnScrollListener() {

    fun attach() {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Without the isShown checks, every scroll event would call hide or show again.
        if (dy > 0 && fab.isShown) {
            fab.hide()
        } else if (dy < 0 && !fab.isShown) {
            fab.show()
        }
    }
}
