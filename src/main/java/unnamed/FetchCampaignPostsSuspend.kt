/*
 * Suspends while the feed data source loads campaign posts of one type, passing lastObjectId and
 * limit through unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository

suspend fun fetchCampaignPosts(
        repository: FeedRepository,
        postType: PostType,
        lastObjectId: Int,
        limit: Int,
) =
        repository.feedDataSource.getPostsInCampaigns(postType, lastObjectId, limit)
