/*
 * Wraps one comment to be created, and passes it to the feed comments data source when invoked,
 * returning that call's result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.FeedCommentModel
import `in`.co.caltazo.caltazo.core.data.repositories.FeedCommentsRepository

class CreateFeedCommentAction(private val feedCommentsRepository: FeedCommentsRepository, private val feedCommentModel: FeedCommentModel)
{

    suspend operator fun invoke() = feedCommentsRepository.feedCommentsDataSource.createComment(feedCommentModel)
}
