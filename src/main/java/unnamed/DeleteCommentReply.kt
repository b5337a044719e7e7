package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository
import kotlinx.coroutines.CoroutineScope

class DeleteCommentReply(private val repository: FeedCommentsRepository, private val commentId: String, private val replyId: String) : suspend (CoroutineScope) -> Any? {
    /**
     * scope is unused; both ids go to the data source unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.feedCommentsDataSource.deleteCommentReply(commentId, replyId)
}
