/*
 * Handles the end of a comment edit when the fragment is still attached: it re-enables the view,
 * and on success it copies the edited text and mentions into the comment model, rebinds the
 * dialog's comment view holder, clears the input field and hides the input bottom sheet.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

class CommentEditCompleteListener(
    private val fragment: CommentsAndRepliesBottomSheetDialogFragment,
    private val view: View,
    private val comment: FeedCommentModel,
    private val updateCommentRequestBody: UpdateCommentRequestBody,
    private val repliesCommentCallback: Any?
) : OnCompleteListener<Any?> {
    override fun onComplete(data: Any?, error: Throwable?) {
        val commentId: Long? = data as Long?
        if (fragment.isAdded) {
            // The view is re-enabled after both success and error, and nothing runs at all once
            // the fragment is no longer added.
            view.isEnabled = true
            if (error == null) {
                // The model changes only after a success, so a failed edit leaves the shown
                // comment unchanged.
                comment.commentText = updateCommentRequestBody.commentText
                comment.userMentions = updateCommentRequestBody.userMentions
                val commentViewHolder: CommentAndReplyAdapter.FeedCommentViewHolder =
                    fragment.commentViewHolder
                commentViewHolder.bindToDialog(comment, repliesCommentCallback as CommentAndReplyAdapter.CommentAdapterListener)
                fragment.viewBinding.inputCommentAndReply.setText(null as CharSequence?)
                val bottomSheetBehaviorInputDialog: BottomSheetBehavior<*> =
                    fragment.bottomSheetBehaviorInputDialog
                bottomSheetBehaviorInputDialog.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }
}
