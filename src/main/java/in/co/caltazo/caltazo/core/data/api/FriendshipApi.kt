/*
 * Follows a user and reads that user's followers or followings. Both lists page by number with
 * page and size and answer User models, while following answers a Boolean.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendshipApi {

    @POST("v1/friendships/{userId}/follow")
    suspend fun followUser(@Path("userId") userId: String): TaskResult<Boolean>

    @GET("v1/friendships/{userId}/followers")
    suspend fun getUserFollowers(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): TaskResult<List<User>>

    @GET("v1/friendships/{userId}/followings")
    suspend fun getUserFollowings(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): TaskResult<List<User>>
}
