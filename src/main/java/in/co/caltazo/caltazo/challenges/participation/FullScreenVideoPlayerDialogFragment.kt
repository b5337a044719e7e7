/*
 * Holds no state: newInstance returns a plain VideoPlayerDialogFragment whose arguments carry the
 * picked video URI, an empty user id and the miscellaneous video type.
 */
package `in`.co.caltazo.caltazo.challenges.participation

import androidx.core.os.bundleOf
import `in`.co.caltazo.caltazo.challenges.dialog.VideoPlayerDialogFragment
import `in`.co.caltazo.caltazo.core.data.enums.VideoType

/**
 * Plays a picked video full screen before it is posted: the campaign video player, for a video
 * that is no asset of the app yet.
 */
object FullScreenVideoPlayerDialogFragment {
    fun newInstance(videoUri: String, title: String?): VideoPlayerDialogFragment =
        VideoPlayerDialogFragment().apply {
            // The type is stored as the enum constant's name, a String, not the enum itself.
            arguments = bundleOf(
                VideoPlayerDialogFragment.EXTRA_X_VIDEO_URI to videoUri,
                VideoPlayerDialogFragment.EXTRA_X_USER_ID to "",
                VideoPlayerDialogFragment.EXTRA_X_VIDEO_TYPE to VideoType.miscellaneous.name
            )
        }
}
