/*
 * Reads metadata for media given as a content URI or a file and returns it as BasicMetadata,
 * ImageMetadata or VideoMetadata. The basic step queries the content resolver for display name and
 * size and asks it for the MIME type. The image and video readers run that step first, then open a
 * MediaMetadataRetriever for dimensions, rotation and, for video, duration, bitrate and audio
 * presence. Each reader stores its new retriever in the thread-local before calling getRetriever,
 * which depends on that order, and lets use release it when the block ends. Any exception, missing
 * required value or unparsable number is logged and becomes a null result instead of propagating.
 */
package `in`.co.caltazo.caltazo.core.media.metadata

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import `in`.co.caltazo.caltazo.core.media.FileUtils
import java.io.File
import java.io.FileInputStream

object FileMetadataUtils {
  private val tag = FileMetadataUtils::class.simpleName

  /**
   * Each call creates its own retriever, held per thread while the call runs.
   */
  private val retriever = ThreadLocal<MediaMetadataRetriever>()

  /**
   * Returns the retriever set on the current thread; if none was set first, the !! throws
   * NullPointerException.
   */
  @JvmName("sharedRetriever")
  private fun getRetriever(): MediaMetadataRetriever {
    return retriever.get()!!
  }

  /**
   * Uses only the first row of the query and returns null when the resolver gives no cursor, the
   * cursor has no rows, or any step throws.
   */
  fun getBasicMetadata(context: Context, uri: Uri): BasicMetadata? {
    try {
      val contentResolver = context.contentResolver
      val cursor = contentResolver.query(uri, null, null, null, null, null) ?: return null
      // getColumnIndex gives -1 for a column the provider lacks, and reading index -1 throws, so
      // such a URI ends in the catch and returns null.
      val nameColumnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
      val sizeColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
      if (cursor.moveToFirst()) {
        val name = cursor.getString(nameColumnIndex)
        val sizeBytes = cursor.getLong(sizeColumnIndex)
        val mime = contentResolver.getType(uri)
        cursor.close()
        // A null display name throws IllegalStateException here, which the catch logs before
        // returning null.
        checkNotNull(name)
        // The MIME mapping wins, then the text after the last dot in the name, then "tmp":
        // "image/png" gives "png"; an unmapped type with name "clip.final.mp4" gives "mp4"; name
        // "clip" gives "tmp", stored below as ".tmp".
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                ?: name.lastIndexOf('.').takeIf { it >= 0 }?.let { name.substring(it + 1) }
                ?: "tmp"
        return BasicMetadata(
                name = name,
                extension = ".$extension",
                sizeBytes = sizeBytes,
                mime = mime ?: "*/*",
        )
      }
      cursor.close()
    } catch (throwable: Throwable) {
      Log.e(tag, "getBasicMetadata: unable to get metadata for uri = $uri", throwable)
    }
    return null
  }

  /**
   * Basic fields come through the file's content URI, while the retriever reads the file directly
   * through a file descriptor.
   */
  fun getImageMetadata(context: Context, file: File): ImageMetadata? {
    return runCatching {
      val basicMetadata = getBasicMetadata(context, file)!!

      // The retriever must be stored in the thread-local before any getRetriever call below; use
      // releases it when the block finishes or throws.
      MediaMetadataRetriever().also { retriever.set(it) }.use {
        val fileInputStream = FileInputStream(file).fd
        getRetriever().setDataSource(
                FileInputStream(file).fd)
        // Video dimension keys are tried before image keys; if both are missing, !! throws and the
        // whole call returns null.
        val width = (getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH))!!.toInt()
        val height =
                (getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?: getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT))!!.toInt()
        // A missing rotation counts as 0 degrees, whereas a missing width or height fails the
        // call.
        val rotationDegrees =
                getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
                        ?: 0

        ImageMetadata(
                width = width,
                height = height,
                rotationDegrees = rotationDegrees,
                name = basicMetadata.name,
                extension = basicMetadata.extension,
                sizeBytes = basicMetadata.sizeBytes,
                mime = basicMetadata.mime,
        )
      }
    }.getOrElse { throwable ->
      Log.e(tag, "getImageMetadata: unable to get metadata for file = ${file.path}", throwable)
      null
    }
  }

  /**
   * Width, height and duration are required and a missing one makes the call return null; rotation
   * falls back to 0 and bitrate to -1.
   */
  fun getVideoMetadata(context: Context, uri: Uri): VideoMetadata? {
    return runCatching {
      val basicMetadata = getBasicMetadata(context, uri)!!

      MediaMetadataRetriever().also { retriever.set(it) }.use {
        // Reads the media through the context and URI.
        getRetriever().setDataSource(context, uri)
        val width = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                .toInt()
        val height = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                .toInt()
        val durationMilliseconds = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        val rotationDegrees = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        val bitrate = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong() ?: -1L
        // The retriever gives "yes" for a video with an audio track and no value for one without.
        // Any value other than "yes" means no audio.
        val hasAudio = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO).let { metadata ->
          metadata == "yes"
        }

        VideoMetadata(
                width = width,
                height = height,
                rotationDegress = rotationDegrees,
                name = basicMetadata.name,
                extension = basicMetadata.extension,
                sizeBytes = basicMetadata.sizeBytes,
                mime = basicMetadata.mime,
                bitrate = bitrate,
                hasAudio = hasAudio,
                durationMs = durationMilliseconds,
        )
      }
    }.getOrElse { throwable ->
      Log.e(tag, "getVideoMetadata: unable to get metadata for uri = $uri", throwable)
      null
    }
  }

  /**
   * Turns the file into a content URI and reuses the URI path, so a null from either step is
   * logged and returned as null.
   */
  fun getBasicMetadata(context: Context, file: File): BasicMetadata? {
    return runCatching {
      val uri = FileUtils.createContentProviderUri(context, file)!!
      getBasicMetadata(context, uri)
    }.getOrElse { throwable ->
      Log.e(tag, "getBasicMetadata: unable to get metadata for file = ${file.path}", throwable)
      null
    }
  }

  /**
   * Width and height come from the video keys, else the image keys. A missing value makes the whole call return null.
   */
  fun getImageMetadata(context: Context, uri: Uri): ImageMetadata? {
    return runCatching {
      val basicMetadata = getBasicMetadata(context, uri)!!

      MediaMetadataRetriever().also { retriever.set(it) }.use {
        // Unlike the file variant, the retriever opens the media through the context and URI, not
        // a file descriptor.
        getRetriever().setDataSource(context, uri)
        val width = (getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?: getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_WIDTH))!!.toInt()
        val height = (getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?: getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_IMAGE_HEIGHT))!!.toInt()
        val rotationDegrees = getRetriever().extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0

        ImageMetadata(
                width = width,
                height = height,
                rotationDegrees = rotationDegrees,
                name = basicMetadata.name,
                extension = basicMetadata.extension,
                sizeBytes = basicMetadata.sizeBytes,
                mime = basicMetadata.mime,
        )
      }
    }.getOrElse { throwable ->
      Log.e(tag, "getImageMetadata: unable to get metadata for uri = $uri", throwable)
      null
    }
  }
}
