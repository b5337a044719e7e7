package unnamed

import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that posts [model] as a reply to [commentId] through the repository's data source
 * and yields the data source's result.
 */
fun createCommentReplyCoroutine(
    repository: FeedCommentsRepository,
    commentId: String,
    model: FeedCommentModel
): suspend CoroutineScope.() -> Any? = {
    repository.feedCommentsDataSource.createCommentReply(commentId, model)
}
