/*
 * Plays one video from a URI in a centred dialog using an ExoPlayer instance and reports how long
 * it was watched. onCreate parses the arguments that show() packed into the user id, the URI and a
 * TrackWatchTimeModel; if parsing fails, the dialog is dismissed. onViewCreated creates the
 * player, sets the volume from the app-wide mute flag, attaches the player to the player view and
 * prepares a progressive source through LocalCacheDataSourceFactory. The first READY state stamps
 * the watch start, and pauses, detach and dismissal stamp the end. onDismiss sends the difference
 * to FeedPostAnalyticsManager.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.databinding.DialogFragmentExoPlayerBinding
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.feed.FeedPostAnalyticsManager
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.sliderview.LocalCacheDataSourceFactory
import unnamed.ActivityClickListener2
import unnamed.AudioControlClickListener
import unnamed.CheckedChangeListener
import unnamed.PlayerEventForwarder
import unnamed.ReloadClickListener
import unnamed.ScreenAnalyticsLogger

class VideoPlayerDialogFragment : DialogFragment(), ScreenAnalytics, Player.EventListener {

    /**
     * Both are set only by parseIncomingData, from the argument bundle.
     */
    private lateinit var activeUserId: String
    private lateinit var videoUri: Uri
    /**
     * Holds the start, end, player duration, asset id and video type used for the watch-time event
     * sent in onDismiss.
     */
    private val watchTimeModel = TrackWatchTimeModel()

    lateinit var player: SimpleExoPlayer

    var binding: DialogFragmentExoPlayerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Any failure while reading arguments is logged and the dialog is dismissed. This includes
        // InsufficientDataException and the exception VideoType.valueOf throws for an unknown
        // name.
        try {
            parseIncomingData(requireArguments())
        } catch (ex: Exception) {
            Log.e(screenClass, "onCreate: [Error] parsing arguments", ex)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentExoPlayerBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null || dialog!!.window == null) {
            return
        }

        // The window is sized, centred and given the rounded background only after it exists,
        // which is in onStart.
        dialog!!.window!!.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        dialog!!.window!!.attributes.gravity = Gravity.CENTER
        dialog!!.window!!.setBackgroundDrawableResource(R.drawable.background_round_corner_8dp)
        dialog!!.window!!.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.imageViewAudioControl.setOnClickListener(AudioControlClickListener(this, 1))
        binding!!.imageViewDismiss.setOnClickListener(ActivityClickListener2(this, 2))
        binding!!.imageViewReload.setOnClickListener(ReloadClickListener(this, 1))
        binding!!.checkBoxPreferenceChange.setOnCheckedChangeListener(CheckedChangeListener(this))

        player = ExoPlayerFactory.newSimpleInstance(requireContext())

        // Mute follows AppConfiguration at view creation. When the flag is set, volume is 0.0 with
        // the mute icon; otherwise volume is 1.0 with the unmute icon.
        val shouldMute = AppConfiguration.isMediaMute
        if (shouldMute) {
            player.volume = 0.0F
            binding!!.imageViewAudioControl.setImageResource(R.drawable.ic_mute)
        } else {
            player.volume = 1.0F
            binding!!.imageViewAudioControl.setImageResource(R.drawable.ic_unmute)
        }
        player.volume = if (AppConfiguration.isMediaMute) 0.0F else 1.0F

        with(binding!!.videoFullScreenPlayer) {
            player = this@VideoPlayerDialogFragment.player
        }

        // With repeat off, the player reaches STATE_ENDED, which shows layoutPostTutorialPlay and
        // stamps the watch end.
        binding!!.videoFullScreenPlayer.player!!.repeatMode = Player.REPEAT_MODE_OFF

        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()

        // The true argument asks ExoPlayer to manage audio focus for media playback.
        player.setAudioAttributes(audioAttributes, true)

        // The source reads through the shared caching data source factory. prepare keeps the
        // position (resetPosition false) and resets the player state (resetState true).
        val mediaSource = ProgressiveMediaSource.Factory(LocalCacheDataSourceFactory.getInstance(requireContext()))
            .createMediaSource(videoUri)
        player.prepare(mediaSource, false, true)

        player.playWhenReady = true
        // The listener is added after prepare, so later state changes reach onPlayerStateChanged.
        player.addListener(this)
    }

    override fun onResume() {
        // Undoes the playWhenReady = false that onPause set through pausePlayback.
        player.playWhenReady = true
        super.onResume()
    }

    override fun onDestroy() {
        // Frees the player's resources; the player is created again only if onViewCreated runs
        // again.
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        // pausePlayback also stamps watchEndsAt, so every pause moves the recorded end to the
        // current time.
        pausePlayback()
        super.onPause()
    }

    override fun onDetach() {
        pausePlayback()
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        pausePlayback()
        // pausePlayback just above sets watchEndsAt to now, so the end used is the dismissal time,
        // and the check mostly depends on the start. The start is set only after the first
        // STATE_READY, so a video that never loaded sends no event. The watched time is wall-clock
        // milliseconds from the first READY to dismissal, not playback position. Example: start
        // 1000, end 31000, duration 30000 gives 30000 and a completed flag of true.
        if (watchTimeModel.videoType != null && watchTimeModel.watchStartAt != null && watchTimeModel.watchEndsAt != null) {

            //tracking event
            FeedPostAnalyticsManager.trackVideoWatchTime(
                requireContext(),
                watchTimeModel.videoType!!,
                watchTimeModel.assetId,
                (watchTimeModel.watchEndsAt!! - watchTimeModel.watchStartAt!!),
                null,
                null,
                watchTimeModel.currentPlayerDuration,
                (watchTimeModel.watchEndsAt!! - watchTimeModel.watchStartAt!!) >= watchTimeModel.currentPlayerDuration,
            )
        }
        super.onDismiss(dialog)
    }

    //Player listeners methods
    override fun onLoadingChanged(isLoading: Boolean) {
        // Each Player.EventListener callback is passed to PlayerEventForwarder together with this
        // fragment.
        PlayerEventForwarder.onLoadingChanged(this, isLoading)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Forwards the event first, then updates the progress bar, the overlay and the watch times
        // for the new state.
        PlayerEventForwarder.onPlayerStateChanged(this, playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_IDLE -> Log.d(screenClass, "playbackState:STATE_IDLE")
            Player.STATE_BUFFERING -> {
                Log.d(screenClass, "playbackState:STATE_BUFFERING")
                binding!!.progressBar.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
                Log.d(screenClass, "playbackState:STATE_READY" + "playbackState:")
                // Only the first READY stamps the start and reads player.duration. Later
                // rebuffering ends in READY again without moving the start.
                if (watchTimeModel.watchStartAt == null) {
                    watchTimeModel.watchStartAt = System.currentTimeMillis()
                    watchTimeModel.currentPlayerDuration = player.duration
                }
                binding!!.progressBar.visibility = View.GONE
                binding!!.layoutPostTutorialPlay.visibility = View.GONE
            }
            Player.STATE_ENDED -> {
                // Shows the overlay and stamps the end. A later pause or the dismissal overwrites
                // the end with a later time.
                binding!!.layoutPostTutorialPlay.visibility = View.VISIBLE
                watchTimeModel.watchEndsAt = System.currentTimeMillis()
                Log.d(screenClass, "playbackState:STATE_ENDED")
            }
            else -> Log.d(screenClass, "playbackState:default")
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        PlayerEventForwarder.onRepeatModeChanged(this, repeatMode)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        PlayerEventForwarder.onShuffleModeEnabledChanged(this, shuffleModeEnabled)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        PlayerEventForwarder.onPlayerError(this, error)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        PlayerEventForwarder.onPositionDiscontinuity(this, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        PlayerEventForwarder.onPlaybackParametersChanged(this, playbackParameters)
    }

    override fun onSeekProcessed() {
        PlayerEventForwarder.onSeekProcessed(this)
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        PlayerEventForwarder.onTracksChanged(this, trackGroups, trackSelections)
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        PlayerEventForwarder.onTimelineChanged(this, timeline, manifest, reason)
    }

    @Throws(InsufficientDataException::class)
    fun parseIncomingData(args: Bundle) {
        // Both the video URI key and the user id key must be present. A key that is present with a
        // null value also throws, with its own message.
        if (!args.containsKey("x_video_uri") || !args.containsKey("x_user_id")) {
            throw InsufficientDataException("required data not found")
        } else {
            activeUserId = args.getString("x_user_id") ?: throw InsufficientDataException("active user id is null")
            videoUri = Uri.parse(args.getString("x_video_uri") ?: throw InsufficientDataException("video uri error"))
            // The video id is optional, and the type falls back to miscellaneous when it is
            // absent.
            watchTimeModel.assetId = args.getString("x_video_id")
            watchTimeModel.isVideo = true
            watchTimeModel.videoType = VideoType.valueOf(args.getString("x_video_type") ?: VideoType.miscellaneous.name)
        }
    }

    fun pausePlayback() {
        // Stops playback without releasing the player and sets watchEndsAt to the current time. It
        // is called from onPause, onDetach and onDismiss.
        player.playWhenReady = false
        watchTimeModel.watchEndsAt = System.currentTimeMillis()
    }

    override fun getScreenName(): String = "video_player_popup_screen"
    override fun getScreenClass(): String = "VideoPlayerDialogFragment"
    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this)
    }

    companion object {
        /**
         * Packs every value as a string argument under the keys parseIncomingData reads. The enum
         * is stored by name so that valueOf can restore it.
         */
        fun show(
            fragmentManager: FragmentManager,
            activeUserId: String,
            tutorialVideoUri: String,
            videoType: VideoType,
            videoId: String?,
        ) {
            val bundle = Bundle()
            bundle.apply {
                putString("x_video_type", videoType.name)
                putString("x_video_id", videoId)
                putString("x_user_id", activeUserId)
                putString("x_video_uri", tutorialVideoUri)
            }
            val dialog = VideoPlayerDialogFragment().apply { arguments = bundle }
            dialog.show(fragmentManager, null)
        }
    }
}
