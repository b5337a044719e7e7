/*
 * Sends a like request for a comment through the view model's repository, reports the reaction or
 * error to the listener, then always publishes the raw result to the request-state LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.FeedCommentLikeResponseDTO
import `in`.co.caltazo.caltazo.core.data.enums.FeedCommentReaction
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

private val LikeCommentLambda: suspend FeedCommentViewModel.(String, OnCompleteListener<FeedCommentReaction>) -> Unit = { commentId, listener ->
    val result = repository.commentLike(commentId)
    if (result is TaskResult.Success) {
        val dto = result.data as FeedCommentLikeResponseDTO
        // An isLiked of true maps to LIKE and false maps to UNLIKE, with a null error on success.
        listener.onComplete(if (dto.isLiked) FeedCommentReaction.LIKE else FeedCommentReaction.UNLIKE, null)
    } else if (result is TaskResult.Error) {
        // Any result that is neither Success nor Error skips the listener but still reaches the
        // LiveData.
        listener.onComplete(null, Exception(result.message!!))
    }
    getRequestStateLiveData().value = result
}
