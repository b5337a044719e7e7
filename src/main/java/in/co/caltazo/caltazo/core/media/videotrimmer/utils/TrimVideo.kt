package `in`.co.caltazo.caltazo.core.media.videotrimmer.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import `in`.co.caltazo.caltazo.core.media.videotrimmer.ui.ActVideoTrimmer

/**
 * Starts the video trimmer and reads what it returns.
 */
object TrimVideo {

    /**
     * The trimmer for the video at uri; the part kept must last from minDurationMs to maxDurationMs.
     */
    @JvmStatic
    fun getStartIntent(context: Context, uri: Uri, minDurationMs: Long, maxDurationMs: Long): Intent =
        Intent(context, ActVideoTrimmer::class.java)
            .setData(uri)
            .putExtra(ActVideoTrimmer.EXTRA_MIN_DURATION_MS, minDurationMs)
            .putExtra(ActVideoTrimmer.EXTRA_MAX_DURATION_MS, maxDurationMs)

    /**
     * The path of the trimmed video file, from the trimmer's result.
     */
    @JvmStatic
    fun getTrimmedVideoPath(intent: Intent?): String? = intent?.getStringExtra(ActVideoTrimmer.EXTRA_TRIMMED_VIDEO_PATH)
}
