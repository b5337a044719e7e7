/*
 * Keeps a feed row's progress bar in step with the player's state: only onBuffering shows it, and
 * every other event hides it.
 */
package unnamed

import android.view.View
import im.ene.toro.ToroPlayer
import `in`.co.caltazo.caltazo.feed.TrackWatchTimeListener
import `in`.co.caltazo.caltazo.feed.viewholders.RecyclerVideoFeedViewHolderNew

/**
 * Playback events of a feed video: the buffering spinner shows only while buffering, and the start
 * of playback is reported to the watch-time listener when there is one.
 */
class VideoPlayerEventListener(
    private val holder: RecyclerVideoFeedViewHolderNew,
    private val watchTimeListener: TrackWatchTimeListener?
) : ToroPlayer.EventListener {

    override fun onFirstFrameRendered() {
        holder.progressBar.visibility = View.GONE
    }

    override fun onBuffering() {
        holder.progressBar.visibility = View.VISIBLE
    }

    override fun onPlaying() {
        holder.progressBar.visibility = View.GONE
        // Sends the row's adapter position, the wall-clock start time and the player's duration,
        // which is 0 when the view has no player. With no watch-time listener, nothing is sent.
        watchTimeListener?.onPlayVideo(
            holder.adapterPosition,
            System.currentTimeMillis(),
            holder.playerView.player?.duration ?: 0L
        )
    }

    override fun onPaused() {
        holder.progressBar.visibility = View.GONE
    }

    override fun onCompleted() {
        holder.progressBar.visibility = View.GONE
    }
}
