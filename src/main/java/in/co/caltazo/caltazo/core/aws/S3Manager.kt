/*
 * Uploads content-provider files to S3 and deletes objects there through S3Core's shared clients,
 * reporting results to listener callbacks. Every public upload ends in the full uploadFile
 * overload. That overload checks initialization and the URI scheme, rejects files over 50 MB,
 * builds a key under live/ and hands an input stream to TransferUtility. Image uploads first
 * compress the image on S3Core's thread pool and then upload the compressed result. Deletion runs
 * on the same pool, and its callbacks come from a pool thread.
 */
package `in`.co.caltazo.caltazo.core.aws

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Log

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata

import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.FileUtils
import `in`.co.caltazo.caltazo.core.media.MediaTransformationListener
import `in`.co.caltazo.caltazo.core.media.imagecompressor.ImageCompressionService
import `in`.co.caltazo.caltazo.core.media.metadata.FileMetadataUtils

import java.io.File
import java.io.IOException

object S3Manager {

    val TAG: String? = S3Manager::class.simpleName

    /**
     * Lets Java callers reach the object as S3Manager.getInstance().
     */
    @JvmStatic
    fun getInstance(): S3Manager = this

    /**
     * Videos are uploaded as they are, without compression, to the default bucket with public-read
     * access.
     */
    fun uploadVideoFile(context: Context, fileUri: Uri, folder: S3Folder, uploadListener: UploadListener?) =
        uploadFile(context, fileUri, folder, FileType.VIDEO, uploadListener)

    private fun generateObjectUrl(bucket: S3Bucket, objectKey: String): String {
        return String.format("%s/%s", bucket.url, objectKey)
    }

    /**
     * @param objectUrl the OBJECT PATH PART of url (not the public cdn url (root part) of the object)
     */
    fun deleteFile(objectUrl: String, listener: DeleteListener?) {
        // Initialization is checked first, so an uninitialized core becomes an onDeleteError call
        // instead of a thrown exception.
        try {
            S3Core.ensureInitialized()
        } catch (e: Throwable) {
            Log.e(TAG, "deleteFile: uninitialized s3 ", e)
            listener?.onDeleteError(e)
            return
        }
        // An empty path is treated as nothing to delete and reported as success without contacting
        // S3.
        if (objectUrl.isEmpty()) {
            Log.d(TAG, "deleteFile: File url was null.")
            listener?.onDeleteSuccess()
            return
        }
        // The delete runs on S3Core's pool, and the listener is called from that pool thread. Any
        // failure, including a network error, becomes onDeleteError.
        S3Core.threadPool.submit {
            try {
                // This always deletes from the default bucket, so objectUrl must be the key, such
                // as live/feed/images/x.jpg, and not a full URL.
                S3Core.s3Client.deleteObject(S3Bucket.DEFAULT.bucketName, objectUrl)
                listener?.onDeleteSuccess()
            } catch (e: Throwable) {
                Log.e(TAG, "deleteFile: error", e)
                listener?.onDeleteError(e)
            }
        }
    }

    /**
     * Shorthand that uploads to the default bucket with public-read access and no user metadata.
     */
    fun uploadFile(
        context: Context,
        uri: Uri,
        folder: S3Folder,
        fileType: FileType,
        uploadListener: UploadListener?
    ) {
        uploadFile(
            context,
            uri,
            S3Bucket.DEFAULT,
            folder,
            CannedAccessControlList.PublicRead,
            fileType,
            uploadListener,
            null
        )
    }

    fun uploadImageFile(
        context: Context,
        uri: Uri,
        folder: S3Folder,
        uploadListener: UploadListener?,
    ) {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            Log.e(TAG, "uploadFile: uri must be a provider uri not file uri")
            uploadListener?.onUploadError(IllegalArgumentException("uri must be provider uri"))
            return
        }
        Log.d(TAG, "uploadImageFile: image compression started")
        // Compression runs on S3Core's thread pool. Only the URI success callback continues the
        // flow, calling uploadFile with the IMAGE type.
        ImageCompressionService.newInstance(context, uri, S3Core.threadPool)
            .execute(object : MediaTransformationListener {
                override fun onMediaTransformationProgressChanged(newProgress: Double) {
                    // do nothing
                }

                override fun onMediaTransformationSuccess(resultantFileUri: Uri) {
                    Log.d(TAG, "onMediaTransformationSuccess: image compression success")
                    uploadFile(context, resultantFileUri, folder, FileType.IMAGE, uploadListener)
                }

                override fun onMediaTransformationSuccess(resultantFile: File) {
                    // don't use the file, the upload proceeds using the uri instead
                }

                override fun onMediaTransformationFailed(exception: Exception) {
                    Log.e(
                        TAG,
                        "onMediaTransformationFailed: image compression failed",
                        exception
                    )
                    // A compression failure goes to the upload listener, so callers see one error
                    // path for both stages.
                    uploadListener?.onUploadError(exception)
                }
            })
    }

    fun uploadFile(
        context: Context,
        uri: Uri,
        bucket: S3Bucket,
        folder: S3Folder,
        acl: CannedAccessControlList,
        fileType: FileType,
        listener: UploadListener?,
        metadata: Map<String, String>?,
    ) {
        // Initialization is checked before the scheme and size checks, so an uninitialized core is
        // reported first.
        try {
            S3Core.ensureInitialized()
        } catch (e: Throwable) {
            Log.e(TAG, "uploadFile: uninitialized s3 ", e)
            listener?.onUploadError(e)
            return
        }

        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            Log.e(TAG, "uploadFile: uri must be a provider uri not file uri")
            listener?.onUploadError(IllegalArgumentException("uri must be provider uri"))
            return
        }

        try {
            // If no metadata comes back, the size check is skipped and the generated name falls
            // back to a .tmp extension.
            val basicMetadata = FileMetadataUtils.getBasicMetadata(context, uri)

            // limit file size uploads to 50mb
            basicMetadata?.let {
                // The limit is 1024 * 1024 * 50 = 52,428,800 bytes. A file of exactly that size
                // passes, and one byte more is rejected.
                if (it.sizeBytes > 1024 * 1024 * 50) {
                    listener?.onUploadError(RuntimeException("file size cannot exceed 50MB"))
                    return
                }
            }

            val generatedFilename = if (basicMetadata != null)
                FileUtils.generateTemporayFilename(
                    basicMetadata.extension,
                    fileType.namePrefix,
                    null
                )
            else
                FileUtils.generateTemporayFilename(
                    ".tmp",
                    fileType.namePrefix,
                    null
                )

            Log.d(TAG, "uploadFile: generatedFilename = $generatedFilename")

            // With the default bucket, whose baseUploadPath is empty, the folder POST_VIDEOS gives
            // live/feed/videos/ followed by the generated name.
            val objectKey =
                bucket.baseUploadPath + "live" + "/" + folder.relativeFolderPath + "/" + generatedFilename

            val builder: UploadOptions.Builder = UploadOptions.builder()

            builder.bucket(bucket.bucketName)
            builder.cannedAcl(acl)
            // The listener may be null, so every callback guards with a safe call or a null check.
            builder.transferListener(object : TransferListener {
                override fun onError(id: Int, ex: Exception) {
                    Log.e(TAG, "uploadFile: error", ex)
                    listener?.onUploadError(ex)
                }

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // Progress is a percentage held as a Double: 512 of 2048 bytes gives 25.0.
                    val p = bytesCurrent * 100.0 / bytesTotal
                    listener?.onUploadProgressChange(p)
                }

                override fun onStateChanged(id: Int, state: TransferState) {
                    if (listener != null && state == TransferState.COMPLETED) {
                        Log.i(TAG, "onStateChanged: upload complete")
                        // An UploadListenerV2 first gets the bucket URL and the key separately. It
                        // then also gets the joined URL through the common callback, like any
                        // other listener.
                        if (listener is UploadListenerV2) {
                            listener.onUploadSuccess(bucket.url, objectKey)
                        }
                        listener.onUploadSuccess(
                            generateObjectUrl(
                                bucket,
                                objectKey
                            )
                        )
                    } else if (listener != null && (state == TransferState.FAILED || state == TransferState.CANCELED)) {
                        // FAILED and CANCELED are both reported as an error. Other states, such as
                        // in-progress, are ignored here.
                        Log.i(TAG, "onStateChanged: upload failed or canceled")
                        listener.onUploadError(Exception("file transfer "))
                    }
                }
            })

            // User metadata is attached only when the map has entries. Both null and empty upload
            // without it.
            if (metadata != null && !metadata.isEmpty()) {
                val objMetadata = ObjectMetadata()
                objMetadata.userMetadata = metadata
                builder.objectMetadata(objMetadata)
            }

            // The stream is opened through the content resolver and handed to TransferUtility,
            // which reads it for the upload under the generated key.
            S3Core.transferUtility.upload(
                objectKey,
                context.contentResolver.openInputStream(uri),
                builder.build()
            )
        } catch (e: IOException) {
            // Only IOException, such as a failure to open the stream, is caught here. Other
            // exceptions reach the caller.
            Log.e(TAG, "uploadFile: error", e)
            listener?.onUploadError(e)
        }
    }

}
