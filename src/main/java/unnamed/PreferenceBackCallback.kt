package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.preference.PreferenceHeaderFragmentCompat
import androidx.slidingpanelayout.widget.SlidingPaneLayout

/**
 * A [OnBackPressedCallback] which enables and disables itself as appropriate for the state of a [SlidingPaneLayout].
 */
class PreferenceBackCallback(val caller: PreferenceHeaderFragmentCompat) :
    OnBackPressedCallback(true), SlidingPaneLayout.PanelSlideListener {
    /**
     * The callback starts enabled and listens to the pane, so later open and close events toggle
     * it.
     */
    init {
        caller.slidingPaneLayout.addPanelSlideListener(this)
    }

    override fun handleOnBackPressed() {
        caller.slidingPaneLayout.closePane()
    }

    override fun onPanelSlide(panel: View, slideOffset: Float) {
        // Do nothing, but needs to be implemented
    }

    /**
     * While the pane is open, back closes it; once closed, back falls through to other handlers.
     */
    override fun onPanelOpened(panel: View) {
        isEnabled = true
    }

    override fun onPanelClosed(panel: View) {
        isEnabled = false
    }
}
