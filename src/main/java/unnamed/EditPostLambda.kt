/*
 * Passes a post id and its edit body straight to the feed repository's data source and returns
 * that call's untyped result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.EditPostRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

internal suspend fun EditPostLambda(feedRepository: FeedRepository, postId: String, body: EditPostRequestBody): Any? {
  return feedRepository.feedDataSource.editAPost(postId, body)
}
