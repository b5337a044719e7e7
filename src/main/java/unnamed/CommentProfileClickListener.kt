/*
 * Click listener that forwards a tap on a comment's profile to the adapter listener; whatever the
 * value of clickKind, it calls onClickProfile with the same arguments: -1, -1 and the author.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.feed.feedcomment.CommentAndReplyAdapter

class CommentProfileClickListener(
    private val listener: CommentAndReplyAdapter.CommentAdapterListener,
    private val author: User,
    private val clickKind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickKind) {
            0 -> {
                listener.onClickProfile(-1, -1, author)
            }
            else -> {
                listener.onClickProfile(-1, -1, author)
            }

        }
    }
}
