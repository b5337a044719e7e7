package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity

/**
 * i selects the action. Any value other than 0 or 1 scrolls to the top, but only when shotsList
 * has more than one entry.
 */
class ShotsClickListener(private val t: CaltaZoShotsActivity, private val i: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (i) {
            0 -> t.onBackPressed()
            1 -> t.startActivity(
                CreatePostActivity.getStartIntent(
                    t,
                    CreatePostActivity.StartData(CreatePostActivity.ActivityMode.VIDEO, 1)
                )
            )
            else -> if (t.shotsList.size > 1) t.shotsRecycler.scrollToPosition(0)
        }
    }
}
