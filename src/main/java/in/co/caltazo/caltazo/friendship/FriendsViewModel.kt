/*
 * Wraps the repository's follower and following lookups in LiveData that emits one page per call.
 * The request state is set to loading, the repository call runs, its result sets the request
 * state, and the users are packed into a PaginatedResponse.
 */
package `in`.co.caltazo.caltazo.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.BaseViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.core.networking.response.PaginatedResponse
import javax.inject.Inject

/**
 * Followers and followings of a user, one page at a time. Each page comes back as a
 * PaginatedResponse; a page shorter than the limit is the last one, so totalPages is that page.
 */
@HiltViewModel
class FriendsViewModel @Inject constructor(
    val friendshipRepository: FriendshipRepository
) : BaseViewModel() {

    /**
     * Each call builds a new LiveData, so an observer gets one emission per request. A failed
     * result still emits a page, with no users.
     */
    fun getUserFollowers(userId: String, page: Int, limit: Int): LiveData<PaginatedResponse<User>?> = liveData {
        setRequestStateToLoading()
        val result = friendshipRepository.getUserFollowers(userId, page, limit)
        setRequestState(result)
        emit(toPage(result, page, limit))
    }

    fun getUserFollowings(userId: String, page: Int, limit: Int): LiveData<PaginatedResponse<User>?> = liveData {
        setRequestStateToLoading()
        val result = friendshipRepository.getUserFollowings(userId, page, limit)
        setRequestState(result)
        emit(toPage(result, page, limit))
    }

    private fun toPage(result: TaskResult<List<User>>, page: Int, limit: Int): PaginatedResponse<User> =
        PaginatedResponse<User>().apply {
            // Failure or null data gives an empty list, which is shorter than any positive limit
            // and so marks the page as the last.
            val users = result.data.orEmpty()
            data = users
            currentPage = page
            pageLimit = limit
            // Example: page 3 with limit 20. If it returns 20 users, totalPages is 4, so another
            // page may be asked for; 12 users gives 3. A full final page leads to one more request
            // that comes back empty.
            totalPages = if (users.size < limit) page else page + 1
        }
}
