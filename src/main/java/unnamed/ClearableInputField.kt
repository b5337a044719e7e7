/*
 * Lets the shared focus and action handlers check and toggle a field's clear icon and its other
 * icon without knowing the field's concrete type.
 */
package unnamed

/**
 * A text field with a clear icon, as FocusChangeListener (kind 1) and ActionRunnable (action 0) drive it.
 */
interface ClearableInputField {
    fun shouldShowClear(): Boolean

    fun setClearVisible(visible: Boolean)

    fun setIconVisible(visible: Boolean)
}
