/*
 * Requests and releases audio focus through the system AudioManager and picks the API by SDK
 * level. On O and above it builds an AudioFocusRequest and stores it in this object, so that
 * release can abandon that same request and then clear it. Below O it passes the listener
 * directly, asking for transient gain on the default stream. On older versions, release needs the
 * same listener that was passed to request.
 */
package `in`.co.caltazo.sliderview

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

import unnamed.AudioFocusApi
import unnamed.FocusRequestBuilderFactory

object AudioFocusManager {

    /**
     * Holds only the latest request on O and above, so a second request call replaces it and
     * release abandons only that last one.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    private fun getAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun requestAudioFocus(
        context: Context,
        onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
    ): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = FocusRequestBuilderFactory.newBuilder()
                .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
                .build()
            // The `!!` cannot fail because the field was assigned just above; any result other
            // than granted, including a delayed grant, gives false.
            getAudioManager(context).requestAudioFocus(audioFocusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            val res = getAudioManager(context).requestAudioFocus(
                onAudioFocusChangeListener,
                AudioManager.USE_DEFAULT_STREAM_TYPE,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
    }

    fun releaseAudioFocus(
        context: Context,
        onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no request is stored, for example on a release before any request or a second
            // release, nothing is abandoned.
            audioFocusRequest?.let {
                AudioFocusApi.abandonRequest(getAudioManager(context), it)
                audioFocusRequest = null
            }
        } else {
            getAudioManager(context).abandonAudioFocus(onAudioFocusChangeListener)
        }
    }
}
