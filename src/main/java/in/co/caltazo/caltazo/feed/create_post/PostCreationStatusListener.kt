/*
 * Relays the outcome of a CreatePostWorkerSync run to CreatePostActivity. On success it shows a
 * toast, sets RESULT_OK and finishes; on failure it only shows a toast, keeping the draft open.
 * Both callbacks do nothing once the activity is finishing, and progress updates are ignored.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.app.Activity
import android.widget.Toast
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost

class PostCreationStatusListener(private val activity: CreatePostActivity) : CreatePostWorkerSync.CreatePostStatusListener {
    override fun onPostCreateProgressChanged(progressPercent: Int) {

    }

    override fun onPostCreated(post: FeedPost) {
        if (activity.isFinishing) return

        Toast.makeText(activity, R.string.post_created, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onPostCreateFailed(ex: Throwable) {
        if (activity.isFinishing) return

        Toast.makeText(
            activity,
            R.string.label_create_feed_post_failed,
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
