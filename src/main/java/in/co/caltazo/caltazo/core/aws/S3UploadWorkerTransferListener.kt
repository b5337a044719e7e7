/*
 * Turns S3 transfer callbacks into the result of the worker's pending future. A completed transfer
 * yields success, with the uploaded Media as JSON output. Cancellation fails the work at once,
 * while a failed state or a reported error goes through retryOrFail. Each final state also
 * replaces the foreground notification with a dismissable status notice.
 */
package `in`.co.caltazo.caltazo.core.aws

import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Data
import androidx.work.ListenableWorker

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

import `in`.co.caltazo.media.core.models.Media

class S3UploadWorkerTransferListener(
    private val worker: S3UploadWorker,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>,
    private val key: String,
    private val request: S3UploadWorker.UploadRequest
) : TransferListener {
    override fun onError(id: Int, ex: Exception?) {
        Log.e(S3UploadWorker.TAG, "onError: startWork", ex)
        if (ex != null) {
            retryOrFail(ex)
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // Feeds the same notification as the progress callback passed to the upload call.
        worker.showUploadProgress(bytesCurrent, bytesTotal)
    }

    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                worker.showNotification(
                    "Content Uploaded",
                    "Your content has been uploaded",
                    false
                )
                // The object is described by the stored key and by the request's mime type and
                // size; the !! requires serializeMedia to return a string.
                val responseData = Data.Builder()
                    .putString(
                        S3UploadWorker.keyResponseData,
                        worker.serializeMedia(
                            Media(
                                S3Bucket.DEFAULT.url,
                                key,
                                null,
                                request.fileMetadata.mime,
                                CDN.DEFAULT.url,
                                true,
                                request.fileMetadata.sizeBytes,
                                -1L,
                                null
                            )
                        )!!
                    )
                    .build()
                completer.set(ListenableWorker.Result.success(responseData))
            }
            TransferState.CANCELED -> {
                worker.showNotification(
                    "Content Upload Canceled",
                    "Your content upload request was canceled.",
                    false
                )
                // Cancellation skips retryOrFail, so a canceled upload fails immediately whatever
                // the attempt count.
                completer.setException(RuntimeException("upload canceled"))
            }
            TransferState.FAILED -> {
                worker.showNotification(
                    "Content Upload Failed",
                    "Your content upload request failed.",
                    false
                )
                retryOrFail(RuntimeException("upload failed"))
            }
            else -> {}
        }
    }

    private fun retryOrFail(error: Exception) {
        // WorkManager counts attempts from 0, so runs 0 to 2 ask for a retry, and a failure on the
        // fourth run fails the work with the given error.
        if (worker.workerParams.runAttemptCount < 3) {
            completer.set(ListenableWorker.Result.retry())
        } else {
            completer.setException(error)
        }
    }
}
