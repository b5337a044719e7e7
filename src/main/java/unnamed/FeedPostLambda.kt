/*
 * Forwards a post-creation request body to the feed data source and returns that call's result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.CreatePostRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

private val FeedPostLambda: suspend FeedRepository.(CreatePostRequestBody) -> Any? = {
    feedDataSource.createAPost(it)
}
