/*
 * Uploads one local file to S3 with the transfer utility and, once the transfer reports COMPLETED,
 * creates the post on the server in the activity's lifecycle scope. The activity is held weakly,
 * and progress and "creating post" messages go to one lazily built ProgressDialog only when
 * showProgressDialog is set and the activity is still valid. A partial wake lock is taken in start
 * and released on each failure path shown here. The listener gets progress percentages and
 * failures. The object must be built while the activity is alive, and start is called once to run
 * the whole flow.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.app.ProgressDialog
import android.content.Context
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.UploadOptions
import com.amazonaws.services.s3.model.ObjectMetadata
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.aws.CDN
import `in`.co.caltazo.caltazo.core.aws.S3Bucket
import `in`.co.caltazo.caltazo.core.aws.S3Core
import `in`.co.caltazo.caltazo.core.aws.S3UploadWorker
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.core.extensions.isValidActivityContext
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction throws a NullPointerException if the weak reference is already cleared, because
 * entryPoint dereferences it with !!.
 */
class CreatePostWorkerSync(
    internal val activityRef: WeakReference<SessionActivity>,
    private val uploadRequest: S3UploadWorker.UploadRequest,
    private val localCreatePostRequestBody: LocalCreatePostRequestBody,
    internal val listener: CreatePostStatusListener,
    private val showProgressDialog: Boolean,
) {
    /**
     * Used both as the log tag and in the wake lock's name.
     */
    internal val tag = this::class.java.simpleName
    /**
     * Gives access to the singleton repositories without injection into this plain class; it is
     * resolved once, at construction.
     */
    internal val entryPoint = EntryPointAccessors.fromApplication<CreatePostWorkerSyncEntryPoint>(
        context = activityRef.get()!!.applicationContext,
    )
    /**
     * Null when the activity is gone or has no power service, so each use goes through ?. and a
     * missing lock is skipped silently.
     */
    private val wakeLock = (activityRef.get()?.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK,
        "${tag}::WakeLock"
    )

    /**
     * The post being created.
     */
    internal val body: LocalCreatePostRequestBody
        get() = localCreatePostRequestBody

    /**
     * The lazy delegate means a dialog is created only when something first shows one, using
     * whichever activity the reference holds at that moment.
     */
    private val progressDialogLazy = lazy { ProgressDialog(activityRef.get()) }
    val progressDialog by progressDialogLazy

    interface CreatePostStatusListener {
        fun onPostCreateFailed(ex: Throwable)

        fun onPostCreateProgressChanged(progressPercent: Int)

        fun onPostCreated(post: FeedPost)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CreatePostWorkerSyncEntryPoint {
        fun campaignRepository(): CampaignRepository

        fun sessionRepository(): SessionRepository

        fun feedRepository(): FeedRepository
    }

    /**
     * Clamps the value to 0..100 and shows the dialog if it is hidden; for example -5 becomes 0
     * and 130 becomes 100, and both ends switch the bar to indeterminate, while 42 shows a
     * determinate 42%.
     */
    fun updateProgress(progressPercent: Int) {
        if (!showProgressDialog) {
            return
        }
        activityRef.get()?.apply {
            if (isValidActivityContext()) {
                var percentage = progressPercent
                percentage = percentage.coerceAtLeast(minimumValue = 0)
                percentage = percentage.coerceAtMost(maximumValue = 100)
                progressDialog.apply {
                    isIndeterminate = percentage <= 0 || percentage >= 100
                    progress = percentage
                    setMessage("$percentage% Uploading content. Please do not close app.")
                    if (!progressDialog.isShowing) {
                        show()
                    }
                }
            }
        }
    }

    fun start() {
        // The 10-minute timeout lets the lock expire by itself if no terminal callback ever
        // arrives.
        wakeLock?.acquire(Duration.ofMinutes(10).toMillis())
        // The key is computed once and captured by the listener, so the completed-state Media
        // refers to the same object that was uploaded.
        uploadRequest.let { createPostRequestBody ->
            val objectKey = S3Core.getObjectKey(
                createPostRequestBody.folder,
                createPostRequestBody.fileType,
                createPostRequestBody.fileMetadata.extension
            )
            val transferListener = object : TransferListener {
                // The library may pass a null exception, so a RuntimeException is substituted and
                // the listener always receives a non-null Throwable.
                override fun onError(id: Int, ex: Exception?) {
                    if (showProgressDialog) {
                        activityRef.get()?.apply {
                            if (isValidActivityContext()) {
                                if (progressDialog.isShowing) {
                                    progressDialog.dismiss()
                                }
                            }
                        }
                    }
                    Log.e(tag, "onError: error uploading content", ex)
                    releaseWakeLock()
                    listener.onPostCreateFailed(ex ?: RuntimeException("error uploading content"))
                }
    
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // Guards the division below when the total size is unknown or zero.
                    if (bytesTotal <= 0) {
                        updateProgress(0)
                        listener.onPostCreateProgressChanged(0)
                        return
                    }
                    // Long arithmetic, multiplying before dividing: 512 of 2048 bytes gives 51200
                    // / 2048 = 25. Dividing first would truncate to 0 on every update before the
                    // end.
                    val progressPercent = (bytesCurrent * 100 / bytesTotal).toInt()
                    updateProgress(progressPercent)
                    listener.onPostCreateProgressChanged(progressPercent)
                }
    
                override fun onStateChanged(id: Int, newState: TransferState?) {
                    when (newState) {
                        // The wake lock is deliberately kept here, because post creation on the
                        // server still follows.
                        TransferState.COMPLETED -> {
                            if (showProgressDialog) {
                                activityRef.get()?.apply {
                                    if (isValidActivityContext()) {
                                        if (progressDialog.isShowing) {
                                            progressDialog.dismiss()
                                        }
                                    }
                                }
                            }
                            val media = Media(
                                S3Bucket.DEFAULT.url,
                                objectKey,
                                null,
                                uploadRequest.fileMetadata.mime,
                                CDN.DEFAULT.url,
                                true,
                                uploadRequest.fileMetadata.sizeBytes,
                                -1L,
                                null,
                            )
                            createPostOnServer(media)
                        }

                        // FAILED and CANCELED end the flow with a failure. All other states fall
                        // through to the empty else branch.
                        TransferState.FAILED -> {
                            if (showProgressDialog) {
                                activityRef.get()?.apply {
                                    if (isValidActivityContext()) {
                                        if (progressDialog.isShowing) {
                                            progressDialog.dismiss()
                                        }
                                    }
                                }
                            }
                            releaseWakeLock()
                            listener.onPostCreateFailed(RuntimeException("content upload failed"))
                        }

                        TransferState.CANCELED -> {
                            if (showProgressDialog) {
                                activityRef.get()?.apply {
                                    if (isValidActivityContext()) {
                                        if (progressDialog.isShowing) {
                                            progressDialog.dismiss()
                                        }
                                    }
                                }
                            }
                            releaseWakeLock()
                            listener.onPostCreateFailed(RuntimeException("content upload canceled by user"))
                        }

                        else -> {}
                    }
                }
            }
            // User metadata is attached only when the request has a non-empty map; otherwise the
            // upload carries no custom ObjectMetadata.
            val optionsBuilder = UploadOptions.builder().apply {
                bucket(S3Bucket.DEFAULT.bucketName)
                cannedAcl(createPostRequestBody.acl)
                transferListener(transferListener)
                if (!createPostRequestBody.uploadMetadata.isNullOrEmpty()) {
                    objectMetadata(ObjectMetadata().apply {
                        userMetadata = createPostRequestBody.uploadMetadata
                    })
                }
            }
            // The return value is unused. The call initialises the network-loss handler, which the
            // transfer utility relies on to pause and resume transfers when connectivity drops.
            TransferNetworkLossHandler.getInstance(activityRef.get()!!.applicationContext)
            val transferUtility = S3Core.transferUtility
            transferUtility.upload(
                objectKey,
                activityRef.get()!!.contentResolver.openInputStream(
                    createPostRequestBody.uri
                ),
                optionsBuilder.build()
            )
            // Shows the dialog right away as indeterminate at 0%, before the first progress
            // callback arrives.
            updateProgress(0)
        }
    }

    /**
     * The launch is scoped to the activity's lifecycle, so leaving the activity cancels post
     * creation. That cancellation surfaces as an exception in the inner catch.
     */
    private fun createPostOnServer(media: Media) {
        try {
            (activityRef.get()!! as LifecycleOwner).lifecycleScope.launch {
                // Switches the dialog from the upload percentage to an indeterminate "creating
                // post" message.
                showCreatingPostDialog()
                try {
                    // Delegates the server call, passing this worker so it can reach the listener,
                    // the repositories and the dialog helpers.
                    createPostCoroutine(this@CreatePostWorkerSync, media)
                } catch (e: Exception) {
                    // The uploaded content is useless without a post, so remove it again
                    withContext(NonCancellable + Dispatchers.IO) {
                        // NonCancellable lets the blocking delete still run when the catch was
                        // reached through lifecycle cancellation, and Dispatchers.IO keeps it off
                        // the main thread.
                        cleanUp(media)
                    }
                    // Runs only after the cleanup has finished, so the dialog stays up while the
                    // delete is in progress.
                    dismissProgressDialog()
                    releaseWakeLock()
                    listener.onPostCreateFailed(e)
                }
            }
        } catch (e: Exception) {
            // Reached when the activity is already gone (the !! throws) or the cast fails. With no
            // coroutine scope available, cleanup runs on a raw thread so the blocking network call
            // stays off the caller's thread.
            Log.e(tag, "createPostOnServer: error", e)
            Thread {
                try {
                    cleanUp(media)
                } catch (ex: Exception) {
                    Log.e(tag, "createPostOnServer: cleanup failed", ex)
                }
            }.start()
            releaseWakeLock()
            listener.onPostCreateFailed(e)
        }
    }

    /**
     * A blocking S3 call. Both callers run it off the main thread.
     */
    internal fun cleanUp(media: Media) {
        S3Core.s3Client.deleteObject(S3Bucket.DEFAULT.bucketName, media.originalKey)
    }

    internal fun showCreatingPostDialog() {
        if (!showProgressDialog) {
            return
        }
        activityRef.get()?.apply {
            if (isValidActivityContext()) {
                progressDialog.apply {
                    isIndeterminate = true
                    setMessage("Creating Post. Please do not close app.")
                    if (!progressDialog.isShowing) {
                        show()
                    }
                }
            }
        }
    }

    /**
     * Shared dismissal helper with the same guards as the dialog handling in the transfer
     * callbacks: the flag, a live valid activity, and a dialog that is showing.
     */
    internal fun dismissProgressDialog() {
        if (!showProgressDialog) {
            return
        }
        activityRef.get()?.apply {
            if (isValidActivityContext()) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        }
    }

    /**
     * The isHeld check avoids releasing twice, for example after the 10-minute timeout has already
     * freed the lock. Releasing a lock that is no longer held throws.
     */
    internal fun releaseWakeLock() {
        wakeLock?.apply {
            if (isHeld) {
                release()
            }
        }
    }
}
