/*
 * Runs executor work chosen by kind; only 23 is handled and any other kind does nothing. For 23
 * the receiver must be an ImageCompressionService and the argument a MediaTransformationListener
 * or null.
 */
package unnamed

import android.util.Log
import androidx.core.content.FileProvider
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.MediaTransformationListener
import `in`.co.caltazo.caltazo.core.media.imagecompressor.ImageCompressionService

/**
 * Work submitted to an executor; [kind] names it: 23 compresses the image service's picture into
 * the app's picture folder and reports the file, then its content uri, to the listener.
 */
class DispatchRunnable2(private val kind: Int, private val receiver: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            23 -> {
                val service = receiver as ImageCompressionService
                val listener = argument as MediaTransformationListener?
                val context = service.context
                try {
                    val type = FileType.IMAGE
                    // The JPEG is written to the app-specific external folder of the image file
                    // type, under a generated temporary name with the type's prefix.
                    val file = ImageCompressionService.compressImage(
                        context, service.uri, context.getExternalFilesDir(type.directory),
                        FileUtils.generateTemporayFilename(".jpg", type.namePrefix, null)
                    )
                    if (listener != null) {
                        listener.onMediaTransformationSuccess(file)
                        // Success is reported twice: first the File, then a content uri for it
                        // from the FileProvider whose authority is in the app's strings.
                        listener.onMediaTransformationSuccess(
                            FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_authority), file)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from compression or the uri lookup is logged and passed to the
                    // listener, if there is one.
                    Log.e("ImageCompressionService", "execute: compression error", e)
                    listener?.onMediaTransformationFailed(e)
                }
            }
        }
    }
}
