/*
 * Implements FriendshipApiHelper by forwarding the follow call and the follower and following
 * lists to the injected FriendshipApi unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.FriendshipApi
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import javax.inject.Inject

class DefaultFriendshipApiHelper @Inject constructor(
    private val api: FriendshipApi
) : FriendshipApiHelper {
    override suspend fun followUser(userId: String): TaskResult<Boolean> = api.followUser(userId)

    /**
     * Both lists page by page number and size rather than by a cursor.
     */
    override suspend fun getUserFollowers(userId: String, page: Int, size: Int): TaskResult<List<User>> =
        api.getUserFollowers(userId, page, size)

    override suspend fun getUserFollowings(userId: String, page: Int, size: Int): TaskResult<List<User>> =
        api.getUserFollowings(userId, page, size)
}
