/*
 * Two booking calls on the same user path. The POST answers a string, and the GET lists that
 * user's bookings one page at a time. A null after cursor is dropped from the query.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.Booking
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingsApi {

    @POST("v1/users/{userId}/bookings")
    suspend fun bookAUser(@Path("userId") userId: String): TaskResult<String>

    @GET("v1/users/{userId}/bookings")
    suspend fun getBookingsForUser(
        @Path("userId") userId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int
    ): TaskResult<List<Booking>>
}
