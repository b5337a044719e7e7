/*
 * Loads one page of a user's followers for a LiveData builder: the view model is put into its
 * loading state, the repository is queried, and that same result is both stored on the view model
 * and emitted.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.friendship.FriendsViewModel

class FriendsFollowersLoader(
    @JvmField
    val viewModel: FriendsViewModel,
    @JvmField
    val followerId: String,
    @JvmField
    val limit: Int,
    @JvmField
    val page: Int,
) {

    suspend fun load(liveDataScope: LiveDataScope<TaskResult<Any>>) {

        this.viewModel.setRequestStateToLoading()
        val tmp = this.viewModel.friendshipRepository.getUserFollowers(this.followerId, this.limit, this.page)
        this.viewModel.setRequestState(tmp)
        liveDataScope.emit(tmp)

    }
}
