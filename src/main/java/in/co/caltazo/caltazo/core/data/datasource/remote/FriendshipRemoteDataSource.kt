/*
 * Implements FriendshipDataSource as a thin pass-through in which each method hands its arguments
 * unchanged to the injected FriendshipApiHelper and returns that helper's TaskResult. It holds no
 * state of its own.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.FriendshipApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User

import javax.inject.Inject

class FriendshipRemoteDataSource @Inject constructor(
    val apiHelper: FriendshipApiHelper
): FriendshipDataSource {
    override suspend fun followUser(userId: String): TaskResult<Boolean> {
        return apiHelper.followUser(userId)
    }

    /**
     * page and size are not validated here, so zero or negative values reach the helper as given;
     * getUserFollowings below behaves the same way.
     */
    override suspend fun getUserFollowers(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>> {
        return apiHelper.getUserFollowers(userId, page, size)
    }

    override suspend fun getUserFollowings(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>> {
        return apiHelper.getUserFollowings(userId, page, size)
    }
}
