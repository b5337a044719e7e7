/*
 * Sends a create-post request built from the fields in sync.body plus the given media, then
 * reports the outcome to sync.listener. Showing and dismissing the dialog are posted to the main
 * thread as fire-and-forget launches, while the network call and cleanup run in the caller's
 * coroutine. On an error result, media cleanup runs on IO, the wake lock is released, and the
 * listener gets a RuntimeException. On a success result, the wake lock is released and the
 * listener gets the created post.
 */
package `in`.co.caltazo.caltazo.feed.create_post

import android.util.Log
import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun createPostCoroutine(sync: CreatePostWorkerSync, mediaEntity: Media) {
    val sessionResult = sync.entryPoint.sessionRepository()
        .loadSessionById(sync.body.initiatorSessionId)
    val hasSession = sessionResult is TaskResult.Success<*>

    // The dialog must be touched on the main thread. launch returns at once, so the request below
    // can start before the dialog is visible. It is shown only when enabled and the activity is valid.
    GlobalScope.launch(Dispatchers.Main) {
        sync.showCreatingPostDialog()
    }
    val response = sync.entryPoint.feedRepository()
        .createAPost(
            CreatePostRequestBody(
                sync.body.areCommentsEnabled,
                sync.body.caption,
                sync.body.type,
                mediaEntity,
                sync.body.taggedInterests,
                sync.body.hashTags,
                sync.body.taggedUsers,
                sync.body.taggedCampaigns
            )
        )

    // cleanUp runs inside withContext(IO), so this function suspends until it finishes. Only then
    // are the wake lock released and the failure callback fired.
    if (response is TaskResult.Error) {
        GlobalScope.launch(Dispatchers.Main) {
            sync.dismissProgressDialog()
        }
        Log.e(sync.tag, "doWork: create post failed. error code = ${response.errorCode}, message = ${response.message}")
        withContext(Dispatchers.IO) {
            sync.cleanUp(mediaEntity)
        }
        sync.releaseWakeLock()
        sync.listener.onPostCreateFailed(
            RuntimeException("doWork: create post failed. error code = ${response.errorCode}, message = ${response.message}")
        )
    } else if (response is TaskResult.Success) {
        // Dismissal is posted to the main thread and not awaited, so onPostCreated below can run
        // while the dialog is still on screen.
        GlobalScope.launch(Dispatchers.Main) {
            sync.dismissProgressDialog()
        }
        Log.d(sync.tag, "createPostOnServer: post created; id = ${response.data?._id}")
        sync.releaseWakeLock()
        sync.listener.onPostCreated(response.data!!)
    }
}
