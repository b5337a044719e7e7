/*
 * Completes an edit request from the comments bottom sheet. The local comment is updated from the
 * request body that was sent, not from any server reply, so the text shown is what the user
 * submitted. The row is then redrawn, the input is cleared and the input sheet is hidden.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

/**
 * Ends an edit sent from the comment input: kind 0 for a comment, 1 for a reply. The view is
 * enabled again; on success the listed item takes the new text and mentions and is rebound.
 */
class CommentEditCallback(
    private val fragment: CommentsAndRepliesBottomSheetDialogFragment,
    private val view: View,
    private val comment: FeedCommentModel,
    private val body: UpdateCommentRequestBody,
    private val position: Int,
    private val kind: Int
) : OnCompleteListener<Any?> {
    override fun onComplete(data: Any?, error: Throwable?) {
        if (!fragment.isAdded) return
        // The view is enabled again before the result is checked, so a failed edit can be retried.
        view.isEnabled = true
        // Null data tells that the edit failed.
        if (data == null || error != null) return
        comment.commentText = body.commentText
        comment.userMentions = body.userMentions
        // position must still point at this comment, because that row is the one rebound with the
        // new text.
        fragment.adapter.notifyItemChanged(position)
        fragment.viewBinding.inputCommentAndReply.setText(null as CharSequence?)
        fragment.bottomSheetBehaviorInputDialog.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
