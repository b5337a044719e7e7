/*
 * LiveData builder step that publishes a Loading result first, then the result of the repository's
 * campaign-post query for the given type, offset and limit.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.feed.FeedViewModel

private suspend fun LiveDataScope<Any?>.fetchCampaignPosts(viewModel: FeedViewModel, postType: PostType, offset: Int, limit: Int) {
    emit(TaskResult.Loading<Nothing>())
    emit(viewModel.repository.getPostsInCampaigns(postType, offset, limit))
}
