/*
 * Shared state and callbacks of a drop-down text field. Focus and popup handlers use them to
 * record focus, pending work and popup visibility, then redraw the field.
 */
package unnamed

import android.widget.AutoCompleteTextView

/**
 * A drop-down text field whose icon follows its focus and popup, as FocusChangeListener (kind 2)
 * and ActionRunnable (action 1) drive it.
 */
interface ItemRefresher {
    var isFocused: Boolean

    var pending: Boolean

    var wasPopupShowing: Boolean

    val autoCompleteTextView: AutoCompleteTextView

    fun refresh()

    fun setHighlighted(highlighted: Boolean)

    fun setIconChecked(checked: Boolean)
}
