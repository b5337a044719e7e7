/*
 * Runs as a service that publishes a feed post handed over in its start intent, shows its progress
 * in one notification and reports the outcome through a local broadcast. getStartIntent packs the
 * post and session id into a single StartData extra. onStartCommand restores that extra, loads the
 * author's session, tags the post with the author's active campaigns, and then either sends the
 * post straight to createPostOnServer or first uploads the attached image or video through
 * S3Manager and sends it once the upload succeeds. The fields startData and initiatorSession are
 * replaced on every start, while pendingPosts counts the posts still in progress so that
 * stopSelfAndForeground stops the service only after the last one ends.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.android.volley.Request
import com.android.volley.Response

import dagger.hilt.android.AndroidEntryPoint

import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.aws.UploadListener
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.core.networking.request.BasicAPIRequest
import `in`.co.caltazo.caltazo.feed.models.FeedPostItemKt

import java.util.concurrent.ExecutorService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class CreateFeedPostService : Hilt_CreateFeedPostService() {

    @Inject
    lateinit var campaignRepository: CampaignRepository

    @Inject
    lateinit var executorService: ExecutorService

    @Inject
    lateinit var sessionRepository: SessionRepository

    /**
     * Carried as one Parcelable extra, so onStartCommand can restore all three values with a
     * single lookup; the overload without a campaign id leaves campaignId null.
     */
    @Parcelize
    private data class StartData(
        val activeSessionId: String,
        val campaignId: String?,
        val feedPostItemKt: FeedPostItemKt
    ) : Parcelable

    companion object {

        private const val TAG: String = "CreateFeedPostService"

        /**
         * The returned intent only names this service and holds the StartData; starting the
         * service is up to the caller.
         */
        fun getStartIntent(
            context: Context,
            activeSessionId: String,
            feedPostItemKt: FeedPostItemKt
        ): Intent {
            val intent = Intent(context, CreateFeedPostService::class.java)
            // The result is not checked
            activeSessionId.isBlank()
            // The key must match the one read in onStartCommand; if it does not, parsing fails
            // there and that start is stopped.
            intent.putExtra(
                "key_start_data", StartData(
                    activeSessionId,
                    null,
                    feedPostItemKt
                )
            )
            return intent
        }

        fun getStartIntent(
            context: Context,
            activeSessionId: String,
            campaignId: String,
            feedPostItemKt: FeedPostItemKt
        ): Intent {
            val intent = Intent(context, CreateFeedPostService::class.java)
            // The result is not checked
            activeSessionId.isBlank()
            intent.putExtra(
                "key_start_data", StartData(
                    activeSessionId,
                    campaignId,
                    feedPostItemKt
                )
            )
            return intent
        }

        /**
         * Every status update in this service goes through here with the same notificationId, so
         * each call replaces the previous notification rather than adding a new one.
         */
        private fun buildNotification(
            context: CreateFeedPostService,
            contentTitle: String,
            contentText: String? = null,
            isSilent: Boolean,
            showProgressBar: Boolean,
            isProgressBarIndeterminate: Boolean,
            progressBarValue: Int,
        ): Notification {
            val builder = NotificationCompat.Builder(
                context,
                `in`.co.caltazo.caltazo.notifications.NotificationChannel.SERVICE.channelId
            ).apply {
                setAutoCancel(false)

                setSilent(isSilent)

                setColor(
                    ResourcesCompat.getColor(context.applicationContext.resources, R.color.colorPrimary, null)
                )

                setSmallIcon(R.drawable.icon_explore_athlete_filled)

                // The maximum is 100, so progressBarValue is a percentage; when showProgressBar is
                // false no progress is set, and the new notification has no bar.
                if (showProgressBar) {
                    setProgress(100, progressBarValue, isProgressBarIndeterminate)
                }

                setContentTitle(contentTitle)

                if (contentText != null) {
                    setContentText(contentText)
                }
            }

            return builder.build()
        }
    }

    /**
     * The runBlocking calls below take this context, so their work runs on Dispatchers.IO as
     * children of this job while the calling thread waits for them.
     */
    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    private lateinit var notificationManager: NotificationManager

    /**
     * One id is shared by every notification of this service instance, which is why each update
     * overwrites the last.
     */
    private var notificationId: Int = 0

    private lateinit var startData: StartData

    private lateinit var initiatorSession: Session

    /**
     * Holds the most recent start id, so the stopSelf(lastStartId) call stops the service only if
     * no newer start has arrived in the meantime.
     */
    private var lastStartId = 0

    /**
     * Raised once for each start whose data parsed, and lowered by stopSelfAndForeground when that
     * post's upload fails or its server request ends.
     */
    private var pendingPosts = 0

    override fun onCreate() {
        super.onCreate()

        // Takes the last four digits of the clock, so the id is always in 0..9999; for example, a
        // time ending in 1712345 gives 2345.
        notificationId = (System.currentTimeMillis() % 10000).toInt()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Below O no channel is created and startForeground is not called, so on those versions
        // the service runs without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = `in`.co.caltazo.caltazo.notifications.NotificationChannel.SERVICE
            val channelId = notificationChannel.channelId
            // The channel is created only once; later calls to onCreate find that it already
            // exists and skip this step.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel(
                    channelId,
                    notificationChannel.channelName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                ).apply {
                    description = notificationChannel.channelName
                    notificationManager.createNotificationChannel(this)
                }
            }

            // Called from onCreate, so the indeterminate notification is shown before the first
            // start command is handled, and it stays until upload progress replaces it.
            startForeground(
                notificationId,
                buildNotification(
                    this,
                    contentTitle =
                    getString(R.string.create_feed_post_service_generate_notification_title),
                    isSilent = true,
                    showProgressBar = true,
                    isProgressBarIndeterminate = true,
                    progressBarValue = 0
                )
            )
        }
    }

    override fun onDestroy() {
        // Cancelling the job first ends any IO work started through scope before the service is
        // torn down.
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Recorded before parsing, so even a start that fails to parse becomes the id that
        // stopSelfAndForeground later passes to stopSelf.
        lastStartId = startId

        // Any exception in this block, such as a missing extra hitting the !! or a session with
        // null data, folds to false instead of crashing the service.
        val isStartDataParsed = runCatching {
            // The result is not checked; a missing extra fails on the null check below
            intent.hasExtra("key_start_data")
            startData =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("key_start_data", StartData::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("key_start_data")!!
                }
            Log.d(TAG, "parseIncomingData: got start data = $startData")

            // Blocks the calling thread, which is the main thread for service callbacks, until the
            // session has loaded.
            val sessionLoadTaskResult = runBlocking(scope.coroutineContext) {
                sessionRepository.loadSessionById(startData.activeSessionId)
            }
            // A failed load that carries no data throws here, which marks the whole start as
            // unparsed.
            initiatorSession = sessionLoadTaskResult.data!!
        }.fold(
            onSuccess = {
                true
            },
            onFailure = {
                Log.e(TAG, "parseIncomingDataAndIndicateResult: error = ", it)
                false
            }
        )

        // A failed start is stopped by its own id and never raises pendingPosts, which keeps the
        // counter in step with the calls to stopSelfAndForeground.
        if (!isStartDataParsed) {
            stopSelf(startId)
            return START_REDELIVER_INTENT
        }
        pendingPosts++

        // The post is tagged with the campaigns its author takes part in now.
        run {
            // This is the second blocking call; a non-Success result leaves the post's existing
            // campaign tags unchanged.
            val activeCampaigns = runBlocking(scope.coroutineContext) {
                campaignRepository.getActiveParticipatedCampaignIdsForUser(initiatorSession.user.id)
            }

            if (activeCampaigns is TaskResult.Success<*>) {
                val campaignTags = activeCampaigns.data
                // A null or empty list also keeps whatever tags the caller had already set on the
                // post.
                if (!campaignTags.isNullOrEmpty()) {
                    startData.feedPostItemKt.postCampaignTags = campaignTags
                }
            }
        }

        // A null type means the post has no media, so it is marked "na" and sent to the server
        // directly with no URL.
        if (startData.feedPostItemKt.interactiveContentType == null) {
            startData.feedPostItemKt.interactiveContentType = "na"

            createPostOnServer(startData.feedPostItemKt, null)
        } else {
            // Only "video" and "image" map to a folder; any other value throws
            // IllegalArgumentException, and this throw is outside the runCatching above.
            val s3Folder = when (startData.feedPostItemKt.interactiveContentType) {
                "video" -> {
                    S3Folder.POST_VIDEOS
                }
                "image" -> {
                    S3Folder.POST_IMAGES
                }
                else -> {
                    throw IllegalArgumentException(
                        "unsupported interactive content type = ${
                            startData.feedPostItemKt.interactiveContentType
                        }"
                    )
                }
            }

            Log.d(
                TAG,
                "startFileUpload: starting ${
                    startData.feedPostItemKt.interactiveContentType
                } file upload. local uri = ${
                    startData.feedPostItemKt.localInteractiveContentUri
                }"
            )

            // The item is captured here because startData is a field that a later start command
            // can replace before this upload finishes.
            val uploadPostItem = startData.feedPostItemKt
            // The same upload call handles images as well, with the folder choosing where the file
            // goes. localInteractiveContentUri must be set here or the !! throws, and the results
            // come back later through the listener.
            S3Manager.getInstance().uploadVideoFile(
                context = this,
                fileUri = startData.feedPostItemKt.localInteractiveContentUri!!,
                folder = s3Folder,
                uploadListener = object : UploadListener {
                    // A failed upload ends this post without any server request, reporting "upload
                    // failed", which counts as a failure.
                    override fun onUploadError(exception: Throwable) {
                        Log.e(TAG, "onUploadError: upload failed", exception)
                        notificationManager.notify(
                            notificationId,
                            buildNotification(
                                this@CreateFeedPostService,
                                contentTitle =
                                resources.getString(R.string.create_feed_post_service_generate_notification_title),
                                contentText = getString(R.string.label_upload_failed),
                                isSilent = false,
                                showProgressBar = false,
                                isProgressBarIndeterminate = false,
                                progressBarValue = 0
                            )
                        )
                        sendResultBroadcast("upload failed")
                        stopSelfAndForeground()
                    }

                    // The URL returned by the upload becomes the post's interactiveContentUrl in
                    // createPostOnServer.
                    override fun onUploadSuccess(url: String) {
                        Log.d(TAG, "onUploadSuccess: upload success url = $url")
                        notificationManager.notify(
                            notificationId,
                            buildNotification(
                                this@CreateFeedPostService,
                                contentTitle =
                                resources.getString(R.string.create_feed_post_service_generate_notification_title),
                                contentText = getString(R.string.label_upload_success),
                                isSilent = false,
                                showProgressBar = false,
                                isProgressBarIndeterminate = false,
                                progressBarValue = 0
                            )
                        )
                        createPostOnServer(uploadPostItem, url)
                    }

                    // A null percentage shows as 0, and toInt truncates, so 57.9 is shown as 57;
                    // the update is silent so that frequent progress changes make no sound.
                    override fun onUploadProgressChange(percentCompleted: Double?) {
                        Log.d(TAG, "onUploadProgressChange: $percentCompleted% completed")
                        notificationManager.notify(
                            notificationId,
                            buildNotification(
                                this@CreateFeedPostService,
                                contentTitle = getString(R.string.create_feed_post_service_generate_notification_title),
                                contentText = getString(R.string.label_uploading),
                                isSilent = true,
                                showProgressBar = true,
                                isProgressBarIndeterminate = false,
                                progressBarValue = percentCompleted?.toInt() ?: 0
                            )
                        )
                    }

                }
            )
        }

        return START_REDELIVER_INTENT
    }

    /**
     * For example, with two posts in progress the first to finish lowers the count from 2 to 1 and
     * returns, and the second lowers it to 0 and stops the service.
     */
    private fun stopSelfAndForeground() {
        pendingPosts--
        if (pendingPosts > 0) return
        // Detaching leaves the final status notification on screen after the service leaves the
        // foreground; stopForeground(false) does the same on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_DETACH)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(false)
        }
        stopSelf(lastStartId)
    }

    /**
     * The URL is set only when an upload took place, so a text post keeps whatever
     * interactiveContentUrl it already had.
     */
    private fun createPostOnServer(feedPostItem: FeedPostItemKt, interactiveContentUrl: String?) {
        if (interactiveContentUrl != null) {
            feedPostItem.interactiveContentUrl = interactiveContentUrl
        }

        Log.d(TAG, "createPostOnServer: post item = $feedPostItem")
        // Both listeners update the shared notification, send the result broadcast and then call
        // stopSelfAndForeground, so every request that reaches a response ends its post.
        object : BasicAPIRequest<FeedPostItemKt, String>(
            this@CreateFeedPostService,
            Request.Method.POST,
            true,
            "/api/v21/feed/post",
            feedPostItem,
            Response.Listener<String> {
                Log.d(TAG, "postSuccessListener: response = $it")

                notificationManager.notify(
                    notificationId,
                    buildNotification(
                        this@CreateFeedPostService,
                        contentTitle =
                        resources.getString(R.string.create_feed_post_service_generate_notification_title),
                        contentText = getString(R.string.label_post_uploaded),
                        isSilent = false,
                        showProgressBar = false,
                        isProgressBarIndeterminate = false,
                        progressBarValue = 0
                    )
                )

                // This exact text is the only status that sendResultBroadcast treats as success.
                sendResultBroadcast("status=success")
                stopSelfAndForeground()
            },
            Response.ErrorListener { error ->
                Log.e(TAG, "postErrorListener: failed to upload post", error)

                notificationManager.notify(
                    notificationId,
                    buildNotification(
                        this@CreateFeedPostService,
                        contentTitle =
                        resources.getString(R.string.create_feed_post_service_generate_notification_title),
                        contentText = getString(R.string.label_post_upload_failed),
                        isSilent = false,
                        showProgressBar = false,
                        isProgressBarIndeterminate = false,
                        progressBarValue = 0
                    )
                )

                // The message text depends on whether an upload happened before the request, but
                // both messages are reported as failures.
                if (interactiveContentUrl == null) {
                    sendResultBroadcast("unable to upload video")
                } else {
                    sendResultBroadcast("interactive content url = $interactiveContentUrl, server error")
                }

                stopSelfAndForeground()
            },
            String::class.java
        ) {
            // The token is built on each read from the current initiatorSession field.
            override val activeSessionToken: String
                get() = "Bearer ${initiatorSession.accessToken}"
        }.execute()
    }

    /**
     * Binding is not supported, so the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Reads initiatorSession, so it may only be called after parsing succeeded. Only the status
     * "status=success" counts as success; the result carries no post.
     */
    private fun sendResultBroadcast(statusText: String) {
        // The result never includes the post itself, only the author's id, the success flag and
        // the status text.
        val result = CreatePostResult(
            initiatorUserId = initiatorSession.user.id,
            success = statusText == "status=success",
            feedPost = null,
            message = statusText
        )

        val intent = Intent()
        // Receivers must register for this action and read this extra key; LocalBroadcastManager
        // delivers the broadcast only within this app's process.
        intent.action = "in.co.caltazo.caltazo.filter.CREATE_POST_RESULT"
        intent.putExtra("x-key-create-post-result", result)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
