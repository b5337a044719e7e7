/*
 * Forwards a long press on a reply view to the comment adapter listener. It passes the root
 * position and reply captured at construction, plus the view holder's current position.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter

class CommentLongClickListener(
    private val rootPosition: Int,
    private val reply: FeedCommentModel,
    private val listener: CommentAndReplyAdapter.CommentAdapterListener,
    private val viewHolder: CommentAndReplyAdapter.FeedCommentReplyViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Read at press time rather than at construction, so the position reflects inserts or
        // removals made since binding; it can be RecyclerView.NO_POSITION (-1) if the holder is
        // detached.
        val pos: Int = viewHolder.adapterPosition
        listener.onLongClickRoot(
            rootPosition,
            pos,
            reply,
            v
        )
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
