/*
 * A callback that receives an adapter position and two Long playback values.
 */
package `in`.co.caltazo.caltazo.feed

interface TrackWatchTimeListener {
    fun onPlayVideo(adapterPosition: Int, startedAt : Long, currentPlayerDuration : Long)
}
