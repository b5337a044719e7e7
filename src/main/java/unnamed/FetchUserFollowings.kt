/*
 * Passes the user id and paging values unchanged to the data source's followings request.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository

suspend fun FriendshipRepository.fetchUserFollowings(userId: String, nextPage: Int, pageSize: Int) =
    dataSource.getUserFollowings(userId, nextPage, pageSize)
