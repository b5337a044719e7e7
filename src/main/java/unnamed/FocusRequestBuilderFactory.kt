/*
 * Returns a new, unbuilt builder on each call, so callers can add their own settings before build.
 */
package unnamed

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Builder of the slider's audio focus request (API 26+), asking for focus gain as the app's other
 * players do.
 */
object FocusRequestBuilderFactory {
    /**
     * Callers must check for API 26 first, since this builder class does not exist below it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun newBuilder(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
}
