/*
 * Retrofit interface for suggested users and events, paged by page number and limit rather than by
 * cursor, each answer decoded into a PaginatedResponse inside a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.sports_events.EventItemModel
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import retrofit2.http.GET
import retrofit2.http.Query

interface SuggestionsApi {

    /**
     * category, page and limit all go into the query string, e.g. ?category=2&page=1&limit=10.
     */
    @GET("v1/suggestions/users")
    suspend fun getUserSuggestions(
        @Query("category") category: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): TaskResult<PaginatedResponse<OtherUser>>

    @GET("v1/suggestions/events")
    suspend fun getEventSuggestions(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): TaskResult<PaginatedResponse<EventItemModel>>
}
