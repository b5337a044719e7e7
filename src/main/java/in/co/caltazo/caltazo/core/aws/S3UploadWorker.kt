/*
 * Runs a single S3 upload as WorkManager work whose result arrives later through callbacks rather
 * than as a return value. startWork decodes a JSON UploadRequest from the input data and passes it
 * to FallbackTransferUtility. It then attaches an S3UploadWorkerTransferListener, which completes
 * the future that startWork returned. The listener calls back into showUploadProgress,
 * showNotification and serializeMedia, and reads workerParams for the attempt count. Every
 * notification from one worker instance shares a single id, so each update replaces the previous
 * one.
 */
package `in`.co.caltazo.caltazo.core.aws

import android.app.Notification
import android.content.Context
import android.net.Uri

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.amazonaws.services.s3.model.CannedAccessControlList
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.gson.annotations.SerializedName

import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.extensions.getColorCompat
import `in`.co.caltazo.caltazo.core.media.FileUtilsV2.FileType
import `in`.co.caltazo.caltazo.core.media.metadata.BasicMetadata
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton
import `in`.co.caltazo.caltazo.notifications.NotificationChannel

import kotlin.random.Random

class S3UploadWorker(
    appContext: Context,
    val workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {
    companion object {
        val TAG = S3UploadWorker::class.simpleName

        /**
         * Input Data key whose string must be an UploadRequest in JSON; if it is absent, startWork
         * fails the work.
         */
        const val keyRequestData = "x-upload-request"

        /**
         * Output Data key under which the listener stores the uploaded Media as JSON.
         */
        const val keyResponseData = "x-upload-response"
    }

    /**
     * Picked once per worker instance, so the foreground, progress and final status notifications
     * all update the same entry.
     */
    private val notificationId = Random.nextInt()

    internal fun serializeMedia(media: Media): String? {
        return GsonSingleton.instance.toJson(media)
    }

    internal fun showNotification(title: String, text: String, ongoing: Boolean) {
        setForegroundAsync(ForegroundInfo(notificationId, buildNotification(title, text, ongoing)))
    }

    /**
     * When ongoing is false, auto-cancel is turned on, so final status notices can be dismissed
     * while the in-progress one stays.
     */
    fun buildNotification(title: String, text: String, ongoing: Boolean): Notification {
        return NotificationCompat
            .Builder(applicationContext, NotificationChannel.SERVICE.channelId)
            .setAutoCancel(!ongoing)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(ongoing)
            .setSilent(true)
            .setColor(applicationContext.getColorCompat(R.color.colorPrimary))
            .setSmallIcon(R.drawable.icon_explore_athlete_filled)
            .build()
    }

    fun showUploadProgress(bytesCurrent: Long, bytesTotal: Long) {
        // A zero or unknown total would divide by zero, so those updates are dropped.
        if (bytesTotal <= 0) return
        val maxProgress = 100
        // Multiplying before dividing keeps precision in Long math: 512 of 2048 bytes gives 51200
        // / 2048 = 25, and truncation shows 2047 of 2048 as 99.
        val progress = ((bytesCurrent * maxProgress) / bytesTotal)
        val builder =
            NotificationCompat.Builder(applicationContext, NotificationChannel.SERVICE.channelId)
                .setAutoCancel(false)
                .setContentTitle("Uploading Content")
                .setOngoing(true)
                .setSilent(true)
                .setColor(applicationContext.getColorCompat(R.color.colorPrimary))
                .setSmallIcon(R.drawable.icon_explore_athlete_filled)
                .setProgress(maxProgress, progress.toInt(), false)
        val foregroundInfo =
            ForegroundInfo(notificationId, builder.build())
        setForegroundAsync(foregroundInfo)
    }

    /**
     * Returns an already completed future with a generic ongoing notice that later progress
     * updates replace.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val future = SettableFuture.create<ForegroundInfo>()
        val notification =
            buildNotification("Uploading Content", "Your content is being uploaded.", true)
        val foregroundInfo = ForegroundInfo(notificationId, notification)
        future.set(foregroundInfo)
        return future
    }

    /**
     * The future stays pending after this block returns; only the transfer listener or the catch
     * below completes it.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        try {
            val request = GsonSingleton.instance
                .fromJson(
                    workerParams.inputData.getString(keyRequestData)!!,
                    UploadRequest::class.java
                )
            val observer = FallbackTransferUtility.getInstance()
                .upload(request) { bytesCurrent, bytesTotal ->
                    showUploadProgress(bytesCurrent, bytesTotal)
                }
            // The observer's key is captured here because the listener puts it into the Media it
            // returns.
            observer.setTransferListener(
                S3UploadWorkerTransferListener(
                    this,
                    completer,
                    observer.key,
                    request
                ))
        } catch (error: Throwable) {
            // Synchronous failures, such as missing input or bad JSON, fail the work here without
            // a retry.
            completer.setException(error)
        }
    }

    /**
     * The SerializedName values fix the JSON field names, so whatever enqueues this work must
     * write exactly these names.
     */
    data class UploadRequest(
        @SerializedName("uri")
        val uri: Uri,
        @SerializedName("fileType")
        val fileType: FileType,
        @SerializedName("fileMetadata")
        val fileMetadata: BasicMetadata,
        @SerializedName("folder")
        val folder: S3Folder,
        @SerializedName("acl")
        val acl: CannedAccessControlList,
        @SerializedName("uploadMetadata")
        val uploadMetadata: Map<String, String>?,
    )
}
