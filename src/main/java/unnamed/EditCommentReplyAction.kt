/*
 * Sends an edited comment reply through the view model's repository, reports the outcome to the
 * listener, then publishes the same result to the view model's request-state LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

suspend fun editCommentReplyAction(
    viewModel: FeedCommentViewModel,
    replyId: String,
    feedPostId: String,
    updateCommentRequestBody: UpdateCommentRequestBody,
    onCompleteListener: OnCompleteListener<Any?>
) {
    val taskResult = viewModel.repository.editCommentReply(
        replyId,
        feedPostId,
        updateCommentRequestBody
    )
    // Success passes its data and Error wraps its message in an Exception; a null data or message
    // throws here.
    when (taskResult) {
        is TaskResult.Success -> onCompleteListener.onComplete(taskResult.data!!, null)
        is TaskResult.Error -> onCompleteListener.onComplete(null, Exception(taskResult.message!!))
        else -> {}
    }
    // This runs after the listener callback; assigning LiveData.value must happen on the main
    // thread.
    viewModel.getRequestStateLiveData().value = taskResult
}
