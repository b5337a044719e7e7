/*
 * Applies the outcome of an asynchronous request on a PostDetailsActivity to that activity's state
 * and views. The variant chooses how the result is used.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.ReactOnPostResponse
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

// Variant 0: like reaction, 1: next page of comments, otherwise: edited caption
internal class PostDetailsCompletionListener<T>(
    private val activity: PostDetailsActivity,
    private val variant: Int
) : OnCompleteListener<T> {

    override fun onComplete(result: T?, throwable: Throwable?) {
        when (variant) {
            0 -> {
                result as ReactOnPostResponse?

                // The reaction failed: toggle the like back
                if (throwable != null) {
                    activity.toggleLike(activity.post!!, activity.imageButtonLike, activity.textViewPostLikes)
                }
                // The post is fetched again whether the reaction succeeded or failed.
                activity.fetchPost()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val comments = result as List<Nothing>?

                if (throwable == null) {
                    // The size is read before addAll so the adapter learns where the new rows
                    // start. For example, with 10 existing comments and 5 loaded, it is told to
                    // insert at 10 with a count of 5.
                    val initialSize = activity.listOfComments.size
                    activity.listOfComments.addAll(comments!!)
                    activity.commentAdapter.notifyItemRangeInserted(initialSize, comments.size)
                }
            }
            else -> {
                val updatedPost = result as FeedPost?

                if (throwable == null && updatedPost != null) {
                    // Only the caption is copied onto the existing post before it is rebound; the
                    // other fields of updatedPost are not used.
                    activity.post!!.caption = updatedPost.caption
                    activity.bindPost(activity.post!!)
                }
            }
        }
    }
}
