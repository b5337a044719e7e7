/*
 * Bundles the arguments of one author-posts query, and when invoked forwards them unchanged to the
 * feed data source, returning its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

class FetchAuthorPostsAction(private val feedRepository: FeedRepository, private val authorId:String,
                   private val postType: PostType, private val offSet: Int, private val limit: Int)
{
    suspend operator fun invoke() = feedRepository.feedDataSource.getPostsForAuthor(authorId, postType, offSet, limit)
}
