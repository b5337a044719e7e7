/*
 * Reads a video's duration from its container metadata without playing it.
 */
package `in`.co.caltazo.caltazo.core.media.videotrimmer.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

object TrimmerUtils {

    /**
     * The video's length in milliseconds; 0 when it cannot be read.
     */
    @JvmStatic
    fun getDurationMillis(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            // Released in finally, so the retriever is freed even when setDataSource throws. A
            // missing or non-numeric duration also gives 0.
            retriever.release()
        }
    }
}
