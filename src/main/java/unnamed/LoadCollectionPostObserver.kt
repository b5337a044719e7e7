/*
 * Observer of a paged post load for the collection details screen. Loading sets the pagination
 * client's busy flag. Error clears the flag and shows a toast. Success clears it, updates the
 * last-page flag and cursor, and appends the posts.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.post_collection.ui.PostCollectionDetailsActivity

/**
 * One page of a collection's posts for its details screen: the posts go at the end of the grid and
 * the cursor moves past the last one. A page shorter than the limit is the last one.
 */
class LoadCollectionPostObserver(private val activity: PostCollectionDetailsActivity) :
    Observer<TaskResult<List<FeedPost>>> {
    override fun onChanged(value: TaskResult<List<FeedPost>>) {
        val pagination = activity.paginationClient
        when (value) {
            is TaskResult.Loading -> pagination.isLoading = true
            is TaskResult.Error -> {
                pagination.isLoading = false
                Toast.makeText(activity, R.string.post_collection_posts_load_failed, Toast.LENGTH_SHORT).show()
            }
            is TaskResult.Success -> {
                pagination.isLoading = false
                // Null data on success is treated as an empty page, which also marks the last
                // page.
                val page = value.data.orEmpty()
                // With a limit of 20, a page of 12 sets isLastPage. A full page of 20 leaves it
                // false, so one more request may come back empty.
                pagination.isLastPage = page.size < pagination.limit
                // An empty page leaves lastObjectId unchanged.
                page.lastOrNull()?.let { pagination.lastObjectId = it._id }
                // Appends without clearing, so the grid grows in load order.
                activity.feedItems.addAll(page)
                activity.postGridAdapter.notifyDataSetChanged()
            }
        }
    }
}
