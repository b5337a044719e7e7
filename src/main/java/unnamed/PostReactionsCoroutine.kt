package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import kotlinx.coroutines.CoroutineScope

/** Loads the reactions of a post through the repository's data source. */
class PostReactionsCoroutine(
    private val repository: FeedRepository,
    private val postId: String,
    private val reactionType: String,
    private val page: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; the arguments pass unchecked to the data source, whose result is
     * returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val data = repository.feedDataSource
        return data.getPostReactions(postId, reactionType, page)
    }
}
