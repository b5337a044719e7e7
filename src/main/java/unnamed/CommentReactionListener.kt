/*
 * Applies the outcome of a comment action to the comment list of a bottom sheet, with mode picking
 * the action: 1 and the default 0 apply a LIKE or UNLIKE reaction, while 2 and 3 reinsert a
 * comment or reply when the action reports a Throwable. The secondary constructor yields mode 0.
 * Every branch does nothing once the fragment is no longer added, and each change to comment data
 * is followed by an adapter notify at the same position.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentsAndRepliesBottomSheetDialogFragment
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

private class CommentReactionListener(
    private val fragment: CommentsAndRepliesBottomSheetDialogFragment,
    private val position: Int,
    private val comment: FeedCommentModel,
    private val mode: Int
) : OnCompleteListener<Any?> {

    /**
     * Form for reaction callbacks that need no failure handling; it sets mode 0.
     */
    constructor (
        position: Int,
        comment: FeedCommentModel,
        fragment: CommentsAndRepliesBottomSheetDialogFragment
    ) : this(fragment, position, comment, 0)

    override fun onComplete(result: Any?, t: Throwable?) {
        when (mode) {
            1 -> {
                val commentReaction = result as FeedCommentReaction?
                if (fragment.isAdded) {
                    // In mode 1 a failure only redraws the row, which then shows the comment's
                    // unchanged fields.
                    if (t != null) {
                        fragment.adapter.notifyItemChanged(position)
                    } else {
                        // The result is forced non-null on success; reactions other than LIKE and
                        // UNLIKE are ignored.
                        when (commentReaction!!) {
                            FeedCommentReaction.LIKE -> {
                                // The isLikedByAuthor check keeps a repeated LIKE from counting
                                // twice; a null count starts from 0, so the first like gives 1.
                                if (comment.isLikedByAuthor != true) {
                                    comment.likeCount = (comment.likeCount ?: 0L) + 1

                                    comment.isLikedByAuthor = true

                                    fragment.adapter.notifyItemChanged(position)
                                }
                            }
                            FeedCommentReaction.UNLIKE -> {
                                if (comment.isLikedByAuthor != false) {
                                    comment.isLikedByAuthor = false

                                    // The count is clamped at zero, e.g. a null or 0 count with an
                                    // unknown liked state stays 0 after UNLIKE.
                                    comment.likeCount =
                                        ((comment.likeCount ?: 0L) - 1).coerceAtLeast(0L)

                                    fragment.adapter.notifyItemChanged(position)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            2 -> if (fragment.isAdded && t != null) {
                // Only a failure inserts here: the comment goes in at position and commentCount
                // grows by one before comment mode is shown.
                fragment.commentDataList.add(position, comment)

                fragment.adapter.notifyItemInserted(position)

                fragment.commentCount++

                fragment.showCommentMode()
            }
            3 -> if (fragment.isAdded && t != null) {
                fragment.commentDataList.add(position, comment)

                fragment.adapter.notifyItemInserted(position)

                // The parent's repliesCount is raised by one for the reinserted reply, with null
                // treated as 0.
                fragment.replyToComment.repliesCount =
                    (fragment.replyToComment.repliesCount ?: 0L) + 1

                fragment.showReplyMode()
            }
            else -> {
                val commentReaction = result as FeedCommentReaction?
                if (fragment.isAdded && t == null) {
                    // The default mode ignores failures and applies the reaction only on success,
                    // with the same duplicate and zero-floor rules as mode 1.
                    when (commentReaction!!) {
                        FeedCommentReaction.LIKE -> {
                            if (comment.isLikedByAuthor != true) {
                                comment.likeCount = (comment.likeCount ?: 0L) + 1

                                comment.isLikedByAuthor = true

                                fragment.adapter.notifyItemChanged(position)
                            }
                        }
                        FeedCommentReaction.UNLIKE -> {
                            if (comment.isLikedByAuthor != false) {
                                comment.isLikedByAuthor = false

                                comment.likeCount = ((comment.likeCount ?: 0L) - 1).coerceAtLeast(0L)

                                fragment.adapter.notifyItemChanged(position)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
