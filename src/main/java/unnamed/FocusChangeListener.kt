/*
 * Sends a view's focus changes to one of several screen reactions. The reaction is picked by kind
 * and applied to target, which is cast to the type that kind expects. A target that does not match
 * its kind throws ClassCastException. Any kind other than 0 to 3 takes the caption dialog branch.
 */
package unnamed

import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment

class FocusChangeListener(val target: Any, val kind: Int) :
        OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                target as Array<EditText>
                // This returns early while any field in the group still has focus, so the keyboard
                // hides only once focus has left all of them.
                target.forEach { if (it.hasFocus()) return }
                ViewUtils.hideKeyboard(view)
            }
            1 ->
                    (target as ClearableInputField).apply {
                        // The clear control's visibility is recomputed on every focus change, both
                        // gain and loss.
                        setClearVisible(shouldShowClear())
                    }
            2 ->
                    (target as ItemRefresher).apply {
                        isFocused = hasFocus
                        // The target refreshes after its focus state is recorded. On losing focus
                        // it also clears the highlight and the pending state.
                        refresh()
                        if (!hasFocus) {
                            setHighlighted(false)
                            pending = false
                        }
                    }
            3 ->
                    (target as CreatePostActivity).apply {
                        // This runs on both gain and loss of focus. An expanded sheet is hidden,
                        // and a sheet in any other state is left alone.
                        if (expandedBottomSheetBehavior.state ==
                                        BottomSheetBehavior.STATE_EXPANDED
                        ) {
                            expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
            else ->
                    (target as EditPostCaptionDialogFragment).apply {
                        // This is the same sheet rule as kind 3, applied to the caption dialog.
                        if (expandedBottomSheetBehavior.state ==
                                        BottomSheetBehavior.STATE_EXPANDED
                        ) {
                            expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                    }
        }
    }
}
