/*
 * Click handler for one comment row. Its mode is fixed by which secondary constructor built it.
 * Mode 0 opens the comment menu through the adapter listener. Mode 1 flips the comment's like
 * state and adjusts its like count in place, rebinds the view holder, then reports the like to the
 * listener.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter

/**
 * The primary constructor is private, so mode is only ever 0 or 1, chosen by parameter order
 * alone.
 */
class CommentClickListener2 private constructor(
        private val mode: Int,
        private val mComment: FeedCommentModel,
        private val mViewHolder: CommentAndReplyAdapter.FeedCommentViewHolder,
        private val listener: CommentAndReplyAdapter.CommentAdapterListener
    ) :
        View.OnClickListener {

        // Toggles the like on the comment
        constructor(
            mComment: FeedCommentModel,
            mViewHolder: CommentAndReplyAdapter.FeedCommentViewHolder,
            listener: CommentAndReplyAdapter.CommentAdapterListener
        ) : this(1, mComment, mViewHolder, listener)

        // Opens the comment menu
        constructor(
            listener: CommentAndReplyAdapter.CommentAdapterListener,
            mComment: FeedCommentModel,
            mViewHolder: CommentAndReplyAdapter.FeedCommentViewHolder
        ) : this(0, mComment, mViewHolder, listener)

        override fun onClick(view: View) {
            when (mode) {
                // Both position arguments are passed as -1, and the menu button is the anchor
                // view.
                0 -> listener.onLongClickRoot(-1, -1, mComment, mViewHolder.viewBinding.imageButtonMenu)
                else -> {
                    mComment.apply {
                        // A null like state counts as not liked, so the first click on an unknown
                        // state sets it to true.
                        isLikedByAuthor = isLikedByAuthor != true
                        // A null count starts from 0. For example, 5 likes with the like just
                        // removed gives 4, and a null count just liked gives 1.
                        likeCount = (likeCount ?: 0L) + if (isLikedByAuthor!!) 1 else -1
                    }
                    // The row is rebound before the listener call, so the new state shows
                    // immediately.
                    mViewHolder.bindModel(mComment)
                    listener.onClickLike(-1, -1, mComment, mViewHolder.viewBinding.imageButtonLike)
                }
            }
        }
    }
