/*
 * Loads one page of replies to a comment, reports the data or error to the listener, and then
 * stores the result as the view model's request state.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.feed.feedcomment.FeedCommentViewModel
import `in`.co.caltazo.caltazo.listeners.OnCompleteListener

internal suspend fun FeedCommentReplyLambda(viewModel: FeedCommentViewModel, postId: String, commentId: String, pageNumber: Int, onCompleteListener: OnCompleteListener<Any?>) {
  val result = viewModel.repository.getCommentReply(postId, commentId, pageNumber)
  if (result is TaskResult.Success) {
    onCompleteListener.onComplete(result.data!!, null)
  } else if (result is TaskResult.Error) {
    onCompleteListener.onComplete(null, Exception(result.message!!))
  }
  // Set after the listener runs, for every result, including kinds that neither branch handles.
  viewModel.getRequestStateLiveData().setValue(result)
}
