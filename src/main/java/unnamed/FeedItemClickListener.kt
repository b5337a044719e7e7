/*
 * Dialog click handler that deletes a feed post. On any button press it launches deleteFeedPost
 * for the stored post and adapter position in the listener's scope. The which argument is not
 * read.
 */
package unnamed

import android.content.DialogInterface
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import kotlinx.coroutines.launch

class FeedItemClickListener(val holderClickPosition: Int, val feedItem: FeedPost, val listener: FeedInteractionListenerImpl) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.scope.launch {
            listener.deleteFeedPost(feedItem, holderClickPosition)
        }
    }
}
