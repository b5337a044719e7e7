package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User

/**
 * Followers and followings page by an Int page number plus `size`.
 */
interface FriendshipDataSource {

    /**
     * The call takes only the target user id and returns a Boolean result.
     */
    suspend fun followUser(
        userId: String
    ): TaskResult<Boolean>

    suspend fun getUserFollowings(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>>

    suspend fun getUserFollowers(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>>
}
