/*
 * Coroutine body that asks the repository's comment data source to like the comment with the
 * stored id and returns whatever that call produces.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository
import kotlinx.coroutines.CoroutineScope

/** Likes a comment through the repository's data source. */
class CommentLikeCoroutine(
    private val repository: FeedCommentsRepository,
    private val commentId: String
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = repository.feedCommentsDataSource
        return source.commentLike(commentId)
    }
}
