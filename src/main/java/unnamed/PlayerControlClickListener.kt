/*
 * Handles taps on the video player dialog's controls, where action selects mute toggling, closing
 * or replaying.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.challenges.dialog.VideoPlayerDialogFragment

class PlayerControlClickListener(val dialogFragment: VideoPlayerDialogFragment, val action: Int) :
    View.OnClickListener {

    // action 0 toggles mute, 1 closes the dialog, any other value replays from the start
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The global mute flag, the icon and the player volume change together so they
                // stay in step. binding must be non-null here, or the !! throws.
                if (AppConfiguration.isMediaMute) {
                    dialogFragment.binding!!.imageViewAudioControl.setImageResource(R.drawable.ic_unmute)
                    AppConfiguration.isMediaMute = false
                    dialogFragment.player.volume = 1F
                } else {
                    AppConfiguration.isMediaMute = true
                    dialogFragment.binding!!.imageViewAudioControl.setImageResource(R.drawable.ic_mute)
                    dialogFragment.player.volume = 0F
                }
            }
            1 -> {
                dialogFragment.dismissAllowingStateLoss()
            }
            else -> {
                // Seeking to 0 alone does not resume a paused or ended player, so playWhenReady is
                // also set to start playback.
                dialogFragment.player.seekTo(0)
                dialogFragment.player.playWhenReady = true
            }
        }
    }

}
