package unnamed

import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that loads a campaign's posts through the repository's data source
 * and yields the data source's result.
 */
fun getCampaignPostsCoroutine(
    repository: FeedRepository,
    campaignId: String,
    postType: PostType,
    page: Int,
    pageSize: Int
): suspend CoroutineScope.() -> Any? = {
    repository.feedDataSource.getPostsForCampaign(campaignId, postType, page, pageSize)
}
