/*
 * Routes clicks on the post details screen by index. 0, 2 and 4 open comments, 1 toggles the like
 * and reports it, 3 shares the post externally, and any other value opens the likes sheet. Every
 * action reads post or postId with !!, so a click before they are set throws NullPointerException.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.feed.LikesBottomSheet
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity

class PostDetailsClickListener(
    private val activity: PostDetailsActivity,
    private val index: Int
) : View.OnClickListener {
    private fun onClick2(view: View)
    {
        activity.showComments(activity.post!!)
    }

    private fun onClick0(view: View) {
        activity.showComments(activity.post!!)
    }

    private fun onClick3(view: View) {
        activity.feedInteractionListener.onFeedItemShareExternalClick(activity.post!!)
    }

    private fun onClick4(view: View)
    {
        activity.showComments(activity.post!!)
    }

    private fun onClick1(view: View)
    {
        // The like button and count update on screen before the listener is told, with
        // PostDetailsCompletionListener passed as its completion callback.
        activity.toggleLike(activity.post!!,
            activity.imageButtonLike,
            activity.textViewPostLikes)
        activity.feedInteractionListener.onFeedItemLikeClick(activity.post!!, PostDetailsCompletionListener(activity, 0))
    }

    private fun onClick5(view: View) {
        val likesBottomSheet = LikesBottomSheet(activity.postId!!)
        // Shown with a null tag, so the sheet cannot later be looked up by tag.
        likesBottomSheet.show(activity.supportFragmentManager, null)
    }

    override fun onClick(view: View) {
        when (index) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
            4 -> onClick4(view)
            else -> onClick5(view)
        }
    }
}
