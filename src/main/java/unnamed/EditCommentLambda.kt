/*
 * Runs a comment edit through the view model's repository, reports the outcome to a completion
 * listener, then publishes the raw result to the view model's request-state LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.UpdateCommentRequestBody
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

class EditCommentLambda(
    private val viewModel: FeedCommentViewModel,
    private val commentId: String,
    private val body: UpdateCommentRequestBody,
    private val listener: OnCompleteListener<Any?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val value = viewModel.repository.editComment(commentId, body)
        if (value is TaskResult.Success) {
            // A Success with null data throws here, before either the listener or the LiveData is
            // updated.
            listener.onComplete(value.data!!, null)
        } else if (value is TaskResult.Error) {
            // An Error with a null message also throws. Any other result skips the listener but
            // still reaches the LiveData.
            listener.onComplete(null, Exception(value.message!!))
        }
        // Setting value requires the main thread, so this must resume on a main dispatcher.
        viewModel.getRequestStateLiveData().value = value
    }
}
