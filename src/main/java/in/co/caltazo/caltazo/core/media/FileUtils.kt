package `in`.co.caltazo.caltazo.core.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.core.content.FileProvider
import `in`.co.caltazo.media.core.models.MimeType
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.parcelize.Parcelize

object FileUtils {

    private val tag = FileUtils::class.simpleName

    @Parcelize
    data class FileUriPair(val file: File, val fileUri: Uri, val contentUri: Uri) : Parcelable

    @Throws(IOException::class)
    fun createFileInDirectory(directory: File, name: String): File {
        ensureDirectoryExists(directory)
        val file = File(directory, name)
        /**
         * Deleting first lets createNewFile below succeed, because it returns false when the file
         * already exists. The caller always gets a new empty file.
         */
        if (file.exists() && !file.delete()) {
            throw RuntimeException("could not delete already existing file")
        }
        if (!file.createNewFile()) {
            throw RuntimeException("could not create file")
        }
        return file
    }

    /**
     * Ensures the directory exists, if not creates the directory
     */
    fun ensureDirectoryExists(directory: File) {
        // A plain file at this path also leads to mkdir, which then fails and throws. mkdir
        // creates only the last path level, so the parent must already exist.
        if (!directory.exists() || !directory.isDirectory) {
            //not exists create it
            if (!directory.mkdir()) {
                //not able to create throw
                throw RuntimeException("could not create directory")
            }
        }
    }

    /**
     * Creates the content:// appropiate uri and returns it
     */
    fun createContentProviderUri(context: Context, file: File): Uri? {
        // Any failure, for example a file outside the provider's configured paths, is logged and
        // reported as null instead of thrown.
        return try {
            //get and return the provider
            FileProvider.getUriForFile(
                context,
                context.getString(R.string.app_file_provider_authority),
                file
            )
        } catch (e: Throwable) {
            Log.e(tag, "createContentProviderUri: error", e)
            null
        }
    }

    /**
     * Creates a temporary file in the storage and returns it either [Uri.fromFile] type or content:// provider type
     */
    fun createFileInStorage(
        context: Context,
        fileType: FileType,
        extension: String? = null,
        asFileUri: Boolean = false
    ): Uri? {
        return try {

            // getExternalFilesDir returns null when external storage is unavailable. The !! turns
            // that into an exception, which the catch below turns into a null result.
            val directory = context.getExternalFilesDir(fileType.directory)!!
            val finalExtension = if (extension.isNullOrBlank()) {
                fileType.defaultExtension
            } else {
                extension
            }
            val filename = generateTemporayFilename(finalExtension, fileType.namePrefix)
            val file = createFileInDirectory(directory, filename)

            //provide appropiate uri and return
            when (asFileUri) {
                true -> Uri.fromFile(file)
                // This can still be null if the FileProvider cannot map the file, even though the
                // file was created.
                false -> createContentProviderUri(context, file)
            }
        } catch (e: Throwable) {
            Log.e(tag, "createTemporaryFileInStorage: unable to create file", e)
            null
        }
    }

    /**
     * Creates a temporary file in the cache directory and returns the [FileUriPair]
     */
    fun createTemporaryFileInCache(
        context: Context,
        fileType: FileType,
        extension: String? = null
    ): FileUriPair? {
        return try {
            val directory = context.externalCacheDir!!
            val finalExtension = if (extension.isNullOrBlank()) {
                fileType.defaultExtension
            } else {
                extension
            }
            val filename = generateTemporayFilename(finalExtension, fileType.namePrefix)
            val file = createFileInDirectory(directory, filename)
            val fileUri = Uri.fromFile(file)
            val contentUri = createContentProviderUri(context, file)
            // A null content Uri makes the whole pair null, so callers never get a pair with a
            // missing content Uri.
            FileUriPair(file, fileUri, contentUri!!)
        } catch (e: Throwable) {
            Log.e(tag, "createTemporaryFileInCache: unable to create file", e)
            null
        }
    }

    /**
     * Generates a Unique name with a prefix, suffix and extension
     */
    @Throws(IllegalArgumentException::class)
    fun generateTemporayFilename(extension: String, prefix: String? = null, suffix: String? = null): String {
        // The extension must include its dot. Blank prefix or suffix values are ignored. Example:
        // prefix "IMG_", extension ".jpg" gives "IMG_<random uuid>.jpg".
        if (extension.isBlank() || !extension.startsWith(".")) {
            throw IllegalArgumentException("extension must be a non empty string starting with .(dot) got = $extension")
        }
        val id = when {

            !prefix.isNullOrBlank() && !suffix.isNullOrBlank() -> {
                prefix + UUID.randomUUID() + suffix + extension
            }

            !prefix.isNullOrBlank() -> {
                prefix + UUID.randomUUID() + extension
            }

            !suffix.isNullOrBlank() -> {
                UUID.randomUUID().toString() + suffix + extension
            }

            else -> {
                UUID.randomUUID().toString() + extension
            }

        }
        return id
    }

    /**
     * Returns the App specific directory for the given [FileType] from cache directory of the app.
     * Creates the directory if the directory does not exists.
     */
    fun getCacheDirectoryForFileType(context: Context, fileType: FileType): File? {
        return try {
            // Unlike createTemporaryFileInCache, which writes to the cache root, this returns a
            // per-type subdirectory of it.
            File(context.externalCacheDir!!, fileType.directory)
                .also { ensureDirectoryExists(it) }
        } catch (e: Throwable) {
            Log.e(tag, "getTemporaryDirectoryForFileType: error", e)
            null
        }
    }

    /**
     * Returns the App specific directory for the given [FileType] from storage directory of the app.
     * Creates the directory if the directory does not exists.
     */
    fun getStorageDirectoryForFileType(context: Context, fileType: FileType): File? {
        return try {
            context.getExternalFilesDir(fileType.directory)!!
                .also { ensureDirectoryExists(it) }
        } catch (e: Throwable) {
            Log.e(tag, "getTemporaryDirectoryForFileType: error", e)
            null
        }
    }

    /**
     * Saves the image provided in the bitmap to the file provided
     */
    @Throws(IOException::class, RuntimeException::class)
    fun saveBitmapAndReturnUri(context: Context, bitmap: Bitmap, destinationUri: Uri): Uri =
        context.contentResolver.openOutputStream(destinationUri)!!
            .also {
                // The bitmap is always written as JPEG at quality 90, whatever type the
                // destination names.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                it.flush()
                it.close()
            }.let {
                // The result is the same Uri that was passed in.
                destinationUri
            }

    fun getMimeTypeFromUri(context: Context, uri: Uri): MimeType? {
        // Returns null when the resolver reports no type for the Uri.
        return context.contentResolver.getType(uri)?.let {
            MimeType.fromString(it)
        }
    }
}
