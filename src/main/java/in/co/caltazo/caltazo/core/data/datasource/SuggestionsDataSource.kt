/*
 * Declares the data-source contract for user suggestions and event suggestions, each returned as a
 * PaginatedResponse inside a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.sports_events.EventItemModel
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser

//TODO remove OtherUser dependency of this layer on UserProfile layer
interface SuggestionsDataSource {
    /**
     * Both calls page by page number and limit, unlike the after cursor used for bookings and
     * collections.
     */
    suspend fun getUserSuggestions(userCategory: Int, page: Int, limit: Int): TaskResult<PaginatedResponse<OtherUser>>
    suspend fun getEventSuggestions(page: Int, limit: Int): TaskResult<PaginatedResponse<EventItemModel>>

}
