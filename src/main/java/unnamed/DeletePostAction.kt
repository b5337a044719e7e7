/*
 * Wraps deleting one post by its id into a suspend call on the feed data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

class DeletePostAction(private val repository: FeedRepository, private val postId: String) {
	suspend operator fun invoke() = repository.feedDataSource.deleteAPost(postId)
}
