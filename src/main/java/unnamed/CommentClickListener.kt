/*
 * Routes taps on a comment or reply row to the adapter listener. Profile taps pass the stored User
 * along with the stored position and the holder's current adapter position. Like taps flip the
 * like flag and count on the FeedCommentModel in place, rebind the holder, then notify the
 * listener. The item is kept as a Parcelable and cast back in onClick, so the type must match the
 * item's class.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter.FeedCommentReplyViewHolder

class CommentClickListener private constructor(
        private val type: Int, // 0 and 1 open the author's profile; 2 toggles the like on a reply
        private val item: Parcelable,
        private val holder: FeedCommentReplyViewHolder,
        private val listener: CommentAndReplyAdapter.CommentAdapterListener,
        private val position: Int
    ) : View.OnClickListener {

        /**
         * Type must be 0 or 1 here, since any other value sends onClick to the like branch and its
         * cast to FeedCommentModel.
         */
        constructor(
            listener: CommentAndReplyAdapter.CommentAdapterListener,
            position: Int,
            holder: FeedCommentReplyViewHolder,
            item: User,
            type: Int
        ) : this(type, item, holder, listener, position)

        constructor(
            position: Int, item: FeedCommentModel,
            listener: CommentAndReplyAdapter.CommentAdapterListener,
            holder: FeedCommentReplyViewHolder
        ) : this(2, item, holder, listener, position)

        override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    val replyUser = item as User

                    listener.onClickProfile(
                        position,
                        holder.adapterPosition,
                        replyUser
                    )
                }
                1 -> {
                    val user = item as User
                    listener.onClickProfile(
                        position,
                        holder.adapterPosition,
                        user
                    )
                }
                else -> {
                    val replyModel = item as FeedCommentModel

                    replyModel.apply {
                        // A null flag counts as not liked. For example, false with likeCount 5
                        // becomes true and 6, and a second tap returns it to false and 5.
                        isLikedByAuthor = !(isLikedByAuthor ?: false)
                        val currentCount = likeCount ?: 0L
                        likeCount = if (isLikedByAuthor!!) currentCount + 1 else currentCount - 1
                    }

                    holder.bindModel(replyModel)
                    listener.onClickLike(position, holder.adapterPosition, replyModel, holder.viewBinding.imageButtonLike)
                }
            }
        }
    }
