/*
 * Declares following a user and reading one user's followers or followings page by page, each
 * result wrapped in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User

interface FriendshipApiHelper {
    suspend fun followUser(userId: String): TaskResult<Boolean>
    suspend fun getUserFollowers(userId: String, page: Int, size: Int): TaskResult<List<User>>
    suspend fun getUserFollowings(userId: String, page: Int, size: Int): TaskResult<List<User>>
}
