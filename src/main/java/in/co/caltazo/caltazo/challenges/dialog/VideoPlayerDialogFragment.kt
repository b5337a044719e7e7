/*
 * Plays one video from a URI in a centred dialog using ExoPlayer and reports how long it was
 * watched. Arguments are parsed in onCreate, the player is built and prepared in onViewCreated,
 * and it is released in onDestroy, so every callback that touches player depends on onViewCreated
 * having run. onPlayerStateChanged stamps the watch start on the first ready state. Each pause,
 * detach, dismiss or end of playback overwrites the end stamp in watchTracker, and onDismiss turns
 * the two stamps into a watch-time event. The mute state is read from and written to
 * AppConfiguration.
 */
package `in`.co.caltazo.caltazo.challenges.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.databinding.DialogFragmentExoPlayerBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.feed.FeedPostAnalyticsManager
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.sliderview.LocalCacheDataSourceFactory

class VideoPlayerDialogFragment : DialogFragment(), ScreenAnalytics, Player.EventListener {
    private lateinit var videoUri: Uri
    lateinit var player: SimpleExoPlayer
    private var _binding: DialogFragmentExoPlayerBinding? = null
    internal val binding get() = _binding!!

    private lateinit var activeUserId: String
    /**
     * Holds the asset id, video type, start and end times and player duration across lifecycle
     * callbacks; its values are reported only in onDismiss.
     */
    private val watchTracker = TrackWatchTimeModel()

    /**
     * Shared by onPause, onDetach and onDismiss. Each call overwrites the end stamp, so the value
     * reported is the one stamped inside onDismiss.
     */
    fun pauseAndRecordWatchEnd() {

        player.playWhenReady = false

        // record watch duration
        watchTracker.watchEndsAt = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Any failure, including a missing key or an unknown video type name, dismisses the dialog
        // instead of letting the exception escape.
        try {
            parseIncomingData(requireArguments())
        }
        catch (e: Exception) {
            Log.e(screenClass, "onCreate: [Error] parsing arguments", e )
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentExoPlayerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onDetach() {

        // pause player and record end time
        pauseAndRecordWatchEnd()

        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // pause player and record end time
        pauseAndRecordWatchEnd()

        // track video watch
        if (watchTracker.videoType != null && watchTracker.watchStartAt != null && watchTracker.watchEndsAt != null) {
            // Elapsed time is wall-clock time from the first ready state to dismissal, so pauses
            // and buffering in between are counted. For example, a start of 1000, an end of 61000
            // and a duration of 60000 ms give 60000 ms, which also meets the completed check in
            // the last argument.
            FeedPostAnalyticsManager.trackVideoWatchTime(
                requireContext(),
                watchTracker.videoType!!,
                watchTracker.assetId,
                watchTracker.watchEndsAt!!.minus(watchTracker.watchStartAt!!),
                null,
                null,
                watchTracker.currentPlayerDuration,
                watchTracker.watchEndsAt!! - watchTracker.watchStartAt!! >= watchTracker.currentPlayerDuration
            )
        }

        super.onDismiss(dialog)
    }

    override fun onPause() {
        // pause player and record end time
        pauseAndRecordWatchEnd()
        super.onPause()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                Log.d(screenClass, "playbackState:STATE_BUFFERING",)
                binding.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {

                Log.d(screenClass, "playbackState:STATE_READYplaybackState:",)
                // check if we are playing already
                if (watchTracker.watchStartAt == null) {
                    // mark watch start time
                    watchTracker.watchStartAt = System.currentTimeMillis()
                    // Only the first ready state sets the start and duration. Replaying with the
                    // reload button or resuming after a pause therefore does not restart the
                    // measured interval.
                    watchTracker.currentPlayerDuration = player.duration
                }

                // hide loader
                binding.progressBar.visibility = View.GONE

                // hide replay button
                binding.layoutPostTutorialPlay.visibility = View.GONE
            }
            // This state is reached because repeat mode is off; the end stamp set here is
            // overwritten by pauseAndRecordWatchEnd when the dialog closes.
            Player.STATE_ENDED -> {
                // show replay button
                binding.layoutPostTutorialPlay.visibility = View.VISIBLE
                // mark end time
               watchTracker.watchEndsAt = System.currentTimeMillis()
                Log.d(screenClass, "playbackState:STATE_ENDED",)
            }
            Player.STATE_IDLE -> {
                Log.d(screenClass, "playbackState:STATE_IDLE",)
                // no player ready
            }
            else -> {
                Log.d(screenClass, "playbackState:default",)
            }
        }
    }

    override fun onResume() {
        player.playWhenReady = true // continue to play
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            // Sizes the window to its content and centres it, then applies rounded corners and the
            // slide animation to the dialog set up with the style from onCreate.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.attributes.gravity = Gravity.CENTER
            dialog.window!!.setBackgroundDrawableResource(R.drawable.background_round_corner_8dp)
            dialog.window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewAudioControl.setOnClickListener {
            val audioIcon: Int
            val volume: Float
            // The flag lives in AppConfiguration, so the choice made here is also what this
            // fragment applies to a new player the next time it is shown.
            if (AppConfiguration.isMediaMute) {
                // play audio
                AppConfiguration.isMediaMute = false
                audioIcon = R.drawable.ic_unmute
                volume = 1F
            } else {
                // mute audio
                AppConfiguration.isMediaMute = true
                audioIcon = R.drawable.ic_mute
                volume = 0F
            }
            player.volume = volume
            binding.imageViewAudioControl.setImageResource(audioIcon)
            // show preference checkbox if mute changed
            binding.checkBoxPreferenceChange.visibility = View.VISIBLE
        }

        binding.imageViewDismiss.setOnClickListener {
            dismiss()
        }

        // Restarts from the beginning; the ready state that follows hides the replay layout again.
        binding.imageViewReload.setOnClickListener {
            // play video
            player.seekTo(0)
            player.playWhenReady = true
        }

        binding.checkBoxPreferenceChange
            .setOnCheckedChangeListener { _, isSelected ->
                AppConfiguration.isAutomaticMuteEnabled = isSelected
            }

        // Build the player instance
        player = ExoPlayerFactory.newSimpleInstance(requireContext())

        // apply saved mute/unmute settings
        if (AppConfiguration.isMediaMute) {
            player.volume = 0f
            binding.imageViewAudioControl.setImageResource(R.drawable.ic_mute)
        } else {
            player.volume = 1f
            binding.imageViewAudioControl.setImageResource(R.drawable.ic_unmute)
        }

        // set mute/unmute
        player.volume = if (AppConfiguration.isMediaMute) 0f else 1f

        // Assign a videoPlayer to the top full screen player
        binding.videoFullScreenPlayer.player = player
        // Playback stops at the end, so STATE_ENDED fires and the replay layout can be shown.
        binding.videoFullScreenPlayer.player!!.repeatMode = Player.REPEAT_MODE_OFF

        // To start the player with relevant parameters
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // Passing true lets ExoPlayer handle audio focus for this media usage.
        player.setAudioAttributes(audioAttributes, true)

        // Prepare the media source
        val dataSourceFactory = LocalCacheDataSourceFactory.getInstance(requireContext())
        // The progressive source reads the URI through the data source factory instance from
        // LocalCacheDataSourceFactory.
        val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
        val source = factory.createMediaSource(videoUri)

        //Prepare the player with the source
        player.prepare(source, false, true)
        // Playback starts as soon as preparation allows. The listener is attached after prepare,
        // and from then on state changes drive the loader, the replay layout and the watch stamps.
        player.playWhenReady = true
        player.addListener(this)
    }

    /**
     * Requires the URI and user id keys with non-null values and throws InsufficientDataException
     * otherwise; the video id is optional and may be null. The type name must match a VideoType
     * constant or valueOf throws IllegalArgumentException, and a missing type falls back to the
     * name miscellaneous.
     */
    @Throws(InsufficientDataException::class)
    fun parseIncomingData(args: Bundle) {
        // video url
        if (!args.containsKey(EXTRA_X_VIDEO_URI)
            || !args.containsKey(EXTRA_X_USER_ID)) {
            throw InsufficientDataException("required data not found")
        }

        // validate user id
        activeUserId =
            args.getString(EXTRA_X_USER_ID) ?: throw InsufficientDataException("active user id is null")

        // video uri
        videoUri = args.getString(EXTRA_X_VIDEO_URI)?.let { Uri.parse(it) }
            ?: throw InsufficientDataException("video uri error")

        // set other properties (in-case they are set)
        watchTracker.assetId = args.getString(EXTRA_X_VIDEO_ID)
        watchTracker.isVideo = true

        watchTracker.videoType =
            VideoType.valueOf(args.getString(EXTRA_X_VIDEO_TYPE) ?: "miscellaneous")
    }


    override fun getScreenName(): String = SCREEN_NAME
    override fun getScreenClass(): String = "VideoPlayerDialogFragment"

    companion object {

        const val EXTRA_X_VIDEO_URI = "x_video_uri"

        const val EXTRA_X_VIDEO_ID = "x_video_id"
        const val EXTRA_X_VIDEO_TYPE = "x_video_type"

        // mark user
        const val EXTRA_X_USER_ID = "x_user_id"

        const val SCREEN_NAME = "video_player_popup_screen"


        /**
         * Packs the arguments under the keys read by parseIncomingData and shows the dialog
         * without a tag. The type is stored by its enum name so valueOf can restore it.
         */
        fun show(
            fragmentManager: FragmentManager,
            activeUserId: String,
            tutorialVideoUri: String,
            videoType: VideoType,
            videoId: String?
        ) {
            // bundle
            val params = Bundle().apply {
                putString(EXTRA_X_VIDEO_TYPE, videoType.name)
                putString(EXTRA_X_VIDEO_ID, videoId)

                // user id
                putString(EXTRA_X_USER_ID, activeUserId)
                // video uri
                putString(EXTRA_X_VIDEO_URI, tutorialVideoUri)
            }

            // show dialogue fragment
            val videoPlayer = VideoPlayerDialogFragment().apply {
                arguments = params
            }
            videoPlayer.show(fragmentManager, null)
        }
    }
}
