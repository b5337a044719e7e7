/*
 * Runs as a WorkManager coroutine worker. It reads the post request and the uploaded media as JSON
 * from its input data, looks up the user of the session that started the post, and asks
 * FeedRepository to create the post. Whatever the outcome, it sends a local broadcast carrying a
 * CreatePostResult and then reports success or failure to WorkManager, so receivers hear about
 * failures too.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.aws.S3UploadWorker
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.CampaignRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.core.retrofit.serialize.GsonSingleton
import javax.inject.Inject

/**
 * Second step of a background post (after [S3UploadWorker] has uploaded its media): creates the
 * post on the server and announces the outcome with a CREATE_POST_RESULT broadcast, which the open
 * screen answers with the share choices.
 */
@HiltWorker
class CreatePostWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * These are injected fields alongside the assisted constructor parameters, and they are only
     * read inside doWork.
     */
    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var campaignRepository: CampaignRepository

    override suspend fun doWork(): Result {
        val gson = GsonSingleton.instance
        // The request is read from x-create-post-request and the media from
        // S3UploadWorker.keyResponseData. A missing request string makes body null, and the next
        // line's property access then throws.
        val body = gson.fromJson(inputData.getString("x-create-post-request"), LocalCreatePostRequestBody::class.java)
        val media = gson.fromJson(inputData.getString(S3UploadWorker.keyResponseData), Media::class.java)
        // A missing session or user gives an empty userId rather than a failure, so the broadcast
        // still goes out.
        val userId = sessionRepository.loadSessionById(body.initiatorSessionId).data?.user?.id ?: ""

        // The media sent to the server comes from the upload step's output, not from the request
        // body.
        val result = feedRepository.createAPost(
            CreatePostRequestBody(
                body.areCommentsEnabled,
                body.caption,
                body.type,
                media,
                body.taggedInterests,
                body.hashTags,
                body.taggedUsers,
                body.taggedCampaigns
            )
        )
        val createPostResult = if (result is TaskResult.Success) {
            CreatePostResult(userId, true, result.data, "post created")
        } else {
            Log.e(TAG, "doWork: create post failed. error code = ${result.errorCode}, message = ${result.message}")
            // The server's message is passed on when present; otherwise a fixed text is used.
            CreatePostResult(userId, false, null, result.message ?: "post not created")
        }
        // LocalBroadcastManager delivers only to receivers registered for this action inside the
        // app's own process.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("in.co.caltazo.caltazo.filter.CREATE_POST_RESULT")
                .putExtra(CreatePostResult.EXTRA_KEY, createPostResult)
        )
        // Result.failure is used rather than retry, so WorkManager marks the work failed and does
        // not run this step again.
        return if (createPostResult.success) Result.success() else Result.failure()
    }

    private companion object {
        const val TAG = "CreatePostWorker"
    }
}
