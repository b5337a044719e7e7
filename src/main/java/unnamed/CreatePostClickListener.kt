/*
 * Handles clicks in the create-post screen: caller 0 acts as a back press, and any other value
 * hides the expanded bottom sheet.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity

class CreatePostClickListener(private val view: CreatePostActivity, private val caller: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (caller) {
            0 -> (this.view).onBackPressed()
            else -> this.view.expandedBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

}
