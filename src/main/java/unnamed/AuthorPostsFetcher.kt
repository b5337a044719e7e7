/*
 * Emits a loading state, then the repository's result of fetching one page of an author's posts.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.feed.FeedViewModel

private suspend fun LiveDataScope<TaskResult<Any>>.fetchAuthorPosts(
    viewModel: FeedViewModel,
    authorId: String,
    offset: Int,
    limit: Int
) {
    emit(TaskResult.Loading())

    // The repository call runs after Loading is emitted, so observers see loading first.
    emit(
        viewModel.repository.getPostsForAuthor(
            authorId, null, offset, limit
        )
    )
}
