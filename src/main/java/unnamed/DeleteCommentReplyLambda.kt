/*
 * Deletes a reply under a parent comment through the view model's repository and reports the
 * outcome to the listener, then publishes the same result to the request-state LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

class DeleteCommentReplyLambda(
    private val viewModel: FeedCommentViewModel,
    private val parentId: String,
    private val replyId: String,
    private val listener: OnCompleteListener<Any?>
) {
    suspend fun run() {
        val result = viewModel.repository.deleteCommentReply(parentId, replyId)
        // A Success with null data throws through !!. Any other result type notifies no listener
        // but is still published below.
        when(result) {
            is TaskResult.Success -> listener.onComplete(result.data!!, null)
            is TaskResult.Error -> listener.onComplete(null, Exception(result.message!!))
            else -> {}
        }
        viewModel.getRequestStateLiveData().setValue(result)
    }
}
