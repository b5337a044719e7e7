/*
 * Wraps AudioManager.abandonAudioFocusRequest, which exists from API 26, and returns its result
 * code unchanged.
 */
package unnamed

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Gives up the focus held by an API 26+ request.
 */
object AudioFocusApi {
    @RequiresApi(Build.VERSION_CODES.O)
    fun abandonRequest(audioManager: AudioManager, request: AudioFocusRequest): Int =
        audioManager.abandonAudioFocusRequest(request)
}
