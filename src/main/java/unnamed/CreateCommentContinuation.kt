/*
 * Suspend block that creates a comment through the view model's repository, reports the outcome to
 * the callback and publishes the raw result on the request-state LiveData.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener
import kotlinx.coroutines.CoroutineScope

class createCommentContinuation(
    public final val viewModel: FeedCommentViewModel,

    public final val comment: FeedCommentModel,

    public final val listener: OnCompleteListener<FeedCommentModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.repository.createComment(comment)
        // Success passes its non-null data and Error wraps its message in an Exception. Any other
        // result skips the callback but is still published; setValue requires the main thread.
        if (result is TaskResult.Success) {
            listener.onComplete(result.data!!, null)
        } else if (result is TaskResult.Error) {
            listener.onComplete(null, Exception(result.message!!))
        }
        viewModel.getRequestStateLiveData().setValue(result)
    }
}
