/*
 * A suspend action that sends one reaction on a post straight to the feed data source and returns
 * its result; the scope is unused.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import kotlinx.coroutines.CoroutineScope

class ReactToPost(private val repository: FeedRepository, private val postId: String, private val reaction: Reaction) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.feedDataSource.reactOnAPost(postId, reaction)
}
