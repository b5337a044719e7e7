/*
 * Holds the video popup's player event handlers as functions that take the dialog. All handlers
 * but the error handler have empty bodies, so those events change nothing.
 */
package unnamed

import android.util.Log
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import `in`.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment

/**
 * The player events the video popup does not act on itself; only a playback error is logged.
 */
object PlayerEventForwarder {
    /**
     * Changes in loading, player state, repeat mode and shuffle mode need no reaction here.
     */
    fun onLoadingChanged(dialog: VideoPlayerDialogFragment, isLoading: Boolean) {}

    fun onPlayerStateChanged(dialog: VideoPlayerDialogFragment, playWhenReady: Boolean, playbackState: Int) {}

    fun onRepeatModeChanged(dialog: VideoPlayerDialogFragment, repeatMode: Int) {}

    fun onShuffleModeEnabledChanged(dialog: VideoPlayerDialogFragment, shuffleModeEnabled: Boolean) {}

    fun onPlayerError(dialog: VideoPlayerDialogFragment, error: ExoPlaybackException) {
        // Logged under the dialog's screenClass tag with the exception's stack trace; the dialog
        // itself is neither closed nor updated here.
        Log.e(dialog.screenClass, "onPlayerError: playback failed", error)
    }

    /**
     * Position jumps, speed changes, finished seeks, track changes and timeline changes are
     * likewise ignored.
     */
    fun onPositionDiscontinuity(dialog: VideoPlayerDialogFragment, reason: Int) {}

    fun onPlaybackParametersChanged(dialog: VideoPlayerDialogFragment, playbackParameters: PlaybackParameters) {}

    fun onSeekProcessed(dialog: VideoPlayerDialogFragment) {}

    fun onTracksChanged(dialog: VideoPlayerDialogFragment, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    fun onTimelineChanged(dialog: VideoPlayerDialogFragment, timeline: Timeline, manifest: Any?, reason: Int) {}
}
