/*
 * Handles following a user and listing a user's followers and followings. Each method forwards its
 * arguments unchanged to the injected FriendshipDataSource and returns its TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.FriendshipDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote-only wrapper on Dispatchers.IO. Follower lists page by page number and size.
 */
@Singleton
class FriendshipRepository @Inject constructor(
    @RemoteDataSource internal val dataSource: FriendshipDataSource
) {

    /**
     * Returns the Boolean from the data source as is; this class does not track who is followed.
     */
    suspend fun followUser(userId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        dataSource.followUser(userId)
    }

    suspend fun getUserFollowers(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>> = withContext(Dispatchers.IO) {
        dataSource.getUserFollowers(
            userId = userId,
            page = page,
            size = size
        )
    }

    /**
     * Mirrors getUserFollowers, passing page and size straight through. No bounds are checked, so
     * zero or negative values reach the data source.
     */
    suspend fun getUserFollowings(
        userId: String,
        page: Int,
        size: Int
    ): TaskResult<List<User>> = withContext(Dispatchers.IO) {
        dataSource.getUserFollowings(
            userId = userId,
            page = page,
            size = size
        )
    }

}
