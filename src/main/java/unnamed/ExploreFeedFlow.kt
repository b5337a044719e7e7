/*
 * Loads the video feed for a LiveData builder, emitting the view model's loading state first and
 * the repository's response once the call returns.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel

class ExploreFeedFlow(
    private val viewModel: ExploreViewModel
) {
    suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.loadingState)
        val response = viewModel.feedRepository.getFeedByType(PostType.video, 1, 20)
        scope.emit(response)
    }
}
