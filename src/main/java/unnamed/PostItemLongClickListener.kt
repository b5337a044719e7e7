/*
 * Forwards a long press on a selectable post grid cell to the grid's listener.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridSelectableItemAdapter

/**
 * A long press on a selectable grid cell, passed to the grid's listener with the position and post
 * of the bind.
 */
class PostItemLongClickListener(
    private val position: Int,
    private val post: FeedPost,
    private val listener: PostGridSelectableItemAdapter.PostGridSelectableItemListener
) : View.OnLongClickListener {
    /**
     * The listener's return value is the result: true consumes the long press, so no click
     * follows.
     */
    override fun onLongClick(view: View): Boolean = listener.onLongClick(position, post, view)
}
