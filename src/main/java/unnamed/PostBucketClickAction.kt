/*
 * Binds one mood item's click to the list listener.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.feed.create_post.post_mood.PostBucketModel
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener

/**
 * Reports a tap on a mood item with the position and model it was bound to.
 */
class PostBucketClickAction(
    private val listener: ListItemInteractionListener<PostBucketModel>,
    private val position: Int,
    private val postBucketModel: PostBucketModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Reports the position and model captured when the view was bound, not whatever the list
        // holds at click time.
        listener.onItemClick(position, postBucketModel)
    }
}
