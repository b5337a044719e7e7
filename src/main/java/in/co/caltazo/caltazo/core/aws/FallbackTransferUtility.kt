/*
 * Starts one S3 upload for a queued request. It builds a fresh object key from the request's
 * folder, file type and extension. It then assembles upload options with the default bucket, the
 * request's ACL, optional user metadata and a listener that forwards progress. Finally it passes
 * an input stream of the content URI to the shared TransferUtility. The returned observer is the
 * caller's handle on the transfer from then on.
 */
package `in`.co.caltazo.caltazo.core.aws

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.services.s3.model.ObjectMetadata

/**
 * Uploads a worker's [S3UploadWorker.UploadRequest] through [S3Core]'s TransferUtility, under a new
 * key in the request's folder of the default bucket.
 */
object FallbackTransferUtility {

    @JvmStatic
    fun getInstance(): FallbackTransferUtility = this

    /**
     * onProgress gets the bytes sent and the total until the caller sets its own listener on the
     * returned observer.
     */
    fun upload(request: S3UploadWorker.UploadRequest, onProgress: (Long, Long) -> Unit): TransferObserver {
        val key = S3Core.getObjectKey(request.folder, request.fileType, request.fileMetadata.extension)
        val options = UploadOptions.builder()
            .bucket(S3Bucket.DEFAULT.bucketName)
            .cannedAcl(request.acl)
            .transferListener(object : TransferListener {
                // State changes and errors go nowhere through this listener; only progress reaches
                // the onProgress callback.
                override fun onStateChanged(id: Int, state: TransferState?) {}

                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) = onProgress(bytesCurrent, bytesTotal)

                override fun onError(id: Int, ex: Exception?) {}
            })
        // Metadata is attached only when the request carries at least one entry, so a null or
        // empty map leaves the object metadata unset.
        if (!request.uploadMetadata.isNullOrEmpty()) {
            options.objectMetadata(ObjectMetadata().apply { userMetadata = request.uploadMetadata })
        }
        // Obtains the network-loss handler singleton for the app context before the transfer
        // starts; the returned instance is not kept.
        TransferNetworkLossHandler.getInstance(S3Core.appContext)
        return S3Core.transferUtility.upload(
            key,
            S3Core.appContext.contentResolver.openInputStream(request.uri),
            options.build()
        )
    }
}
