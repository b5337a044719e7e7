/*
 * Routes a dialog click to an action chosen by kind, whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity

/**
 * Dialog button listener; [kind] names the caller: 4 confirms deleting the post shown on the post
 * details screen.
 */
class UserDetailsDialogListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Other kinds do nothing. For kind 4, target must be a PostDetailsActivity or the cast
        // throws.
        when (kind) {
            4 -> (target as PostDetailsActivity).deletePost()
        }
    }
}
