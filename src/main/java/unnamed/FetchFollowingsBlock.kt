/*
 * Loads one page of followings: it sets the request state to loading, calls the repository, stores
 * the result as the request state, then emits it.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.friendship.FriendsViewModel

private suspend fun FetchFollowingsBlock(
    block: LiveDataScope<Any>,
    viewModel: FriendsViewModel,
    followingId: String,
    pageNumber: Int,
    limit: Int
) {
    viewModel.setRequestStateToLoading()
    val result = viewModel.friendshipRepository.getUserFollowings(
        followingId,
        pageNumber,
        limit,
    )
    viewModel.setRequestState(result)
    block.emit(result)
}
