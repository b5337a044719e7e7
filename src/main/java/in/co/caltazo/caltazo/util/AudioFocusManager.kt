/*
 * Requests and abandons audio focus through the system AudioManager, choosing the call by API
 * level. From API 26 the built request is kept in a shared field so that release can abandon that
 * exact request. Earlier versions abandon by listener, so callers must pass the same listener to
 * both methods.
 */
package `in`.co.caltazo.caltazo.util

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioFocusManager {
    /**
     * Each request on API 26 or later replaces this value, and release sets it back to null.
     */
    private var focusRequest: AudioFocusRequest? = null

    private fun getAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun requestAudioFocus(context: Context, focusChangeListener: AudioManager.OnAudioFocusChangeListener): Boolean {
        // Get the AudioManager instance. AudioManager provides access to
        // volume and ringermode control.
        val result: Int
        // API 26 and later ask for lasting focus (AUDIOFOCUS_GAIN), while earlier versions ask for
        // transient focus, so focus-loss behaviour differs between the two paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(
                    focusChangeListener
                ).build()
            result = getAudioManager(context).requestAudioFocus(focusRequest!!)
            // The request is stored before the result is checked, so a denied request is still
            // abandoned on release.
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return false
        } else {
            result = getAudioManager(context).requestAudioFocus(
                focusChangeListener,
                AudioManager.USE_DEFAULT_STREAM_TYPE,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return false
        }
        return true
    }

    fun releaseAudioFocus(context: Context, focusChangeListener: AudioManager.OnAudioFocusChangeListener?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                getAudioManager(context).abandonAudioFocusRequest(focusRequest!!)
                focusRequest = null
            }
        } else {
            getAudioManager(context).abandonAudioFocus(focusChangeListener)
        }
    }
}
