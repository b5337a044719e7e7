/*
 * Shows the volume icon for the span of one animation.
 */
package unnamed

import android.animation.Animator
import android.view.View
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew

/**
 * Hides a feed video's volume indicator once its short animation ends.
 */
class VolumeIndicatorAnimatorListener(private val holder: RecyclerVideoFeedViewHolderNew) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        holder.volumeIcon.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        holder.volumeIcon.visibility = View.GONE
    }

    /**
     * Nothing happens here. Animator also calls onAnimationEnd after a cancel, and that hides the
     * icon.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
