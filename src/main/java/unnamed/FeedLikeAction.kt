/*
 * Sends a LIKE reaction for a post through the listener's feed repository and turns the result
 * into a listener callback: data on Success, or a RuntimeException carrying the result's text on
 * Error.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

suspend fun feedLikeAction(
    feedInteractionListener: FeedInteractionListenerImpl,
    feedPost: FeedPost,
    onCompleteListener: OnCompleteListener<Any?>
) {
    // feedPost._id must be non-null, or this throws before any request is made.
    val taskResult = feedInteractionListener.feedRepository.reactOnAPost(
        feedPost._id!!,
        Reaction.LIKE
    )
    when (taskResult) {
        is TaskResult.Success ->
            onCompleteListener.onComplete(taskResult.data!!, null)

        is TaskResult.Error ->
            onCompleteListener.onComplete(
                null,
                RuntimeException("onFeedItemLikeClick: error response $taskResult")
            )

        is TaskResult.Loading -> {
        }
    }
}
