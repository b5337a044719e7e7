/*
 * Adds a newly posted comment or reply to the sheet's list, then refreshes the matching counter,
 * the mode view and the empty state.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

/**
 * Result of posting from the comments sheet: mode 0 a reply to replyToComment, mode 1 a comment
 * on the post. The post button is enabled again either way; a posted item goes to the top of the
 * list and the title count goes up by one.
 */
class CommentPostCallback(
    private val fragment: CommentsAndRepliesBottomSheetDialogFragment,
    private val button: View,
    private val mode: Int
) : OnCompleteListener<FeedCommentModel> {
    override fun onComplete(data: FeedCommentModel?, error: Throwable?) {
        // Enabling happens before any check, so the button works again even when the sheet has
        // gone or the post failed.
        button.isEnabled = true
        if (!fragment.isAdded || data == null || error != null) return
        fragment.commentDataList.add(0, data)
        fragment.adapter.notifyItemInserted(0)
        if (mode == 0) {
            // A missing reply count counts as 0, so the first reply sets it to 1.
            fragment.replyToComment.repliesCount = (fragment.replyToComment.repliesCount ?: 0L) + 1
            fragment.showReplyMode()
        } else {
            fragment.commentCount++
            fragment.showCommentMode()
        }
        // Runs last, after the list and the counts have changed.
        fragment.updateEmptyState()
    }
}
