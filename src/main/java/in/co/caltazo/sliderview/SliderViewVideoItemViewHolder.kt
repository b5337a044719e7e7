/*
 * Plays a slider video item as a Toro player: the Toro container decides when to call initialize,
 * play, pause and release, and asks wantsToPlay whether this holder qualifies. onBind must run
 * before initialize, because initialize builds the ExoPlayerViewHelper from the contentUri that
 * onBind stores. Player events drive the visibility of the thumbnail and progress bar and report
 * true or false to the timer listener, so the slider's timer can follow playback. Mute state lives
 * in Utils.isSliderVideoMediaMute and is shared by every video holder: muting and unmuting change
 * it, and initialize and onBind read it.
 */
package `in`.co.caltazo.sliderview

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

import im.ene.toro.ToroPlayer
import im.ene.toro.ToroPlayer.EventListener
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.ExoPlayerDispatcher
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.media.VolumeInfo
import im.ene.toro.widget.Container
import im.ene.toro.widget.PressablePlayerSelector

import unnamed.AudioFocusListener
import unnamed.SwitchClickListener

class SliderViewVideoItemViewHolder(
    pressablePlayerSelector: PressablePlayerSelector,
    private val exoCreator: ExoCreator,
    itemView: View,
    onTimerStateChangeListener: OnTimerStateChangeListener<Boolean>,
    imageCornerRadius: Int,
    private val context: Context,
) :
        RecyclerView.ViewHolder(itemView), ToroPlayer {

    companion object {
        const val initialValue = 0
    }

    private val logTag = SliderViewVideoItemViewHolder::class.simpleName
    private val playerView: PlayerView = itemView.findViewById(R.id.playerView)!!
    private var playerViewHelper: ExoPlayerViewHelper? = null
    val progressBar: ProgressBar = itemView.findViewById(R.id.bufferingProgressBar)!!
    /**
     * Only onPlaying reports true to the timer listener; onPaused and onCompleted report false,
     * and onBuffering and onFirstFrameRendered change views only.
     */
    private val videoEventListener : EventListener = object : EventListener {
        override fun onPlaying() {
            // call when video is playing
            onTimerStateChangeListener.onTimerStateChange(true)
            progressBar.visibility = View.GONE
            // The thumbnail is hidden once playback starts or the first frame is rendered. Pause,
            // completion and buffering show it again.
            thumbnailImage.visibility = View.GONE
        }

        override fun onPaused() {
            // call when video is paused
            onTimerStateChangeListener.onTimerStateChange(false)
            thumbnailImage.visibility = View.VISIBLE
        }

        override fun onCompleted() {
            // call when video is completed
            onTimerStateChangeListener.onTimerStateChange(false)
            thumbnailImage.visibility = View.VISIBLE
        }

        override fun onBuffering() {
            progressBar.visibility = View.VISIBLE
            thumbnailImage.visibility = View.VISIBLE
        }

        override fun onFirstFrameRendered() {
            thumbnailImage.visibility = View.GONE
        }
    }
    private val audioFocusListener = AudioFocusListener(this, initialValue)

    val thumbnailImage: ImageView = itemView.findViewById(R.id.image)!!
    private var contentUri: Uri? = null

    private val volumeButton: ImageView = itemView.findViewById(R.id.imageView_volume_button)!!

    init {
        val playerContainer: FrameLayout = itemView.findViewById(R.id.container_playerView)!!
        val roundedCornersDrawable = GradientDrawable()
        // Uses the same dp-to-pixel scaling as the image holder; the black fill sits behind the
        // player inside the rounded frame.
        roundedCornersDrawable.cornerRadius =
            imageCornerRadius * context.resources.displayMetrics.density
        roundedCornersDrawable.setColor(Color.BLACK)
        playerContainer.background = roundedCornersDrawable

        if (pressablePlayerSelector != null) {
            playerView.setControlDispatcher(ExoPlayerDispatcher(pressablePlayerSelector, this))
            playerView.useController = true
            playerView.setRepeatToggleModes(initialValue)
        }
    }

    /**
     * The view animator changes no property here, so it acts as a one-second timer: the icon shows
     * at the start and is hidden at the end. A cancelled run leaves the icon visible.
     */
    fun animateVolumeControl(isMuted: Boolean) {
        volumeButton.visibility = View.VISIBLE
        volumeButton.setImageResource(if (isMuted) R.drawable.icon_shots_sound_off else R.drawable.icon_shots_sound_on)
        volumeButton.animate()
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    volumeButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    volumeButton.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            .start()
    }

    fun muteVolume(isAnimated: Boolean) {
        if (isAnimated) {
            animateVolumeControl(isMuted = true)
        }
        // The helper is null until initialize runs, so before that only the shared flag changes.
        playerViewHelper?.volumeInfo = VolumeInfo(true, 0f)
        Utils.isSliderVideoMediaMute = true
    }

    fun unmuteVolume(isAnimated: Boolean) {
        if (isAnimated) {
            animateVolumeControl(isMuted = false)
        }
        // Volume is raised only if audio focus is granted, yet the shared flag is set to unmuted
        // either way.
        if (AudioFocusManager.requestAudioFocus(context, audioFocusListener)) {
            playerViewHelper?.volumeInfo = VolumeInfo(false, 1f)
        }
        Utils.isSliderVideoMediaMute = false
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        // Before initialize, or after release, an empty PlaybackInfo is returned.
        return playerViewHelper?.latestPlaybackInfo ?: PlaybackInfo()
    }

    override fun getPlayerOrder(): Int {
        // The player order follows the item's adapter position.
        return adapterPosition
    }

    override fun getPlayerView(): View {
        return playerView
    }

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
        // The helper is created once and kept until release clears it; onBind must already have
        // set contentUri, or this throws.
        if (playerViewHelper == null) {
            playerViewHelper = ExoPlayerViewHelper(this, contentUri!!, "mp4", exoCreator)
            playerViewHelper!!.addPlayerEventListener(videoEventListener)
        }
        // The shared mute flag sets volume 0 or 1 on the incoming playback info, overriding
        // whatever volume it carried.
        if (Utils.isSliderVideoMediaMute) playbackInfo.setVolumeInfo(VolumeInfo(false, 0f))
        else playbackInfo.setVolumeInfo(VolumeInfo(false, 1f))
        playerViewHelper!!.initialize(container, playbackInfo)
    }

    override fun isPlaying(): Boolean {
        return playerViewHelper != null && playerViewHelper!!.isPlaying
    }

    fun onBind(sliderItem: SliderItemModel) {
        Uri.parse(sliderItem.contentThumbnailUri!!)
        contentUri = Uri.parse(sliderItem.contentUri)
        Glide.with(context)
            .load(sliderItem.contentThumbnailUri)
            .into(thumbnailImage)

        // Reapplies the shared mute state without animation, so a newly bound item matches the
        // others; when unmuted, this also requests audio focus.
        if (!Utils.isSliderVideoMediaMute) {
            unmuteVolume(isAnimated = false)
        } else {
            muteVolume(isAnimated = false)
        }

        playerView.setOnClickListener(SwitchClickListener(this , 8))
    }

    override fun pause() {
        // Does nothing when no helper exists, such as before initialize or after release.
        playerViewHelper?:return
        playerViewHelper?.pause()
    }

    override fun play() {
        if (playerViewHelper != null) {
            // Any exception from starting or seeking is logged and swallowed, so a failed start
            // leaves the holder idle instead of crashing.
            try {
                playerViewHelper?.play()
                if (oldPosition > -1) {
                    playerView.player!!.seekTo(oldPosition.toLong())
                    playerView.player!!.repeatMode = Player.REPEAT_MODE_OFF
                }
            } catch (exception: Exception) {
                Log.e(logTag, "Some error occurred during play()", exception)
            }
        }
    }

    override fun release() {
        playerViewHelper?:return
        playerViewHelper?.release()
        // Clearing the helper lets the next initialize build a fresh one.
        playerViewHelper = null
    }

    override fun wantsToPlay(): Boolean {
        // When muted, audio focus is neither needed nor requested; otherwise a request is made on
        // every check.
        val hasFocus = Utils.isSliderVideoMediaMute || AudioFocusManager.requestAudioFocus(
            context,
            audioFocusListener
        )
        // Plays only when at least 85% of the item is visible; for example, with focus granted an
        // offset of 0.9 returns true and 0.8 returns false.
        return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.85 && hasFocus
    }
}
