/*
 * Reports a post view through the listener's feed repository and only logs the outcome: errors at
 * error level with their code and message, success at debug level. Nothing is returned or rethrown
 * to the caller.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl

private const val TAG = "FeedInteractionListener"

suspend fun FeedInteractionListenerImpl.onFeedPostView(postId: String) {
        val feedRepository: FeedRepository = this.feedRepository
        // A Loading result is ignored.
        when (val result = feedRepository.viewAPost(postId)) {
            is TaskResult.Error -> {
                Log.e(TAG, "onFeedPostView: error. code = ${result.errorCode} message = ${result.message}")
            }
            is TaskResult.Loading -> {
            }
            is TaskResult.Success -> {
                Log.d(TAG, "onFeedPostView: success.")
            }
        }
    }
