/*
 * Suspend block that deletes a feed post through the repository and shows the outcome. On error it
 * shows a failure toast, and Loading is ignored. On success it logs analytics, removes the item at
 * the given position from the shared list, notifies the adapter and shows a success toast.
 */
package unnamed

import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import kotlinx.coroutines.CoroutineScope

class deleteFeedPostContinuation(
    public final val listenerImpl: FeedInteractionListenerImpl,

    public final val post: FeedPost,

    public final val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feedRepository: FeedRepository = listenerImpl.getFeedRepository()
        // The post must have an id; a null id throws before any request is made.
        val postId: String = post._id!!
        val result = feedRepository.deleteAPost(postId)
        if (result is TaskResult.Error) {
            Toast.makeText(
                listenerImpl.getContext(),
                listenerImpl.getContext().getString(
                    R.string.post_details_activity_label_post_delete_not_success
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else if (result is TaskResult.Loading) {
        } else if (result is TaskResult.Success) {
            Analytics.deleteFeedPostSuccess()
            // The list removal and notifyItemRemoved use the same position and must stay in this
            // order. Position must still index this post, or another item is removed or removeAt
            // throws.
            val itemList: MutableList<ListItem>? = listenerImpl.mutableItemList
            if (itemList != null) {
                itemList.removeAt(position)
            }
            val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = listenerImpl.getAdapter()
            if (adapter != null) {
                adapter.notifyItemRemoved(position)
            }
            Toast.makeText(
                listenerImpl.getContext(),
                listenerImpl.getContext().getString(
                    R.string.post_details_activity_label_post_delete_success
                ),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
