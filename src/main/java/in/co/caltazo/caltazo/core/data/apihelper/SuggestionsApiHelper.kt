/*
 * Declares the suspend calls that fetch user suggestions and event suggestions by page number and
 * limit, each as a PaginatedResponse inside a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.sports_events.EventItemModel
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser

interface SuggestionsApiHelper {
    suspend fun getUserSuggestions(userCategory: Int, page: Int, limit: Int): TaskResult<PaginatedResponse<OtherUser>>
    suspend fun getEventSuggestions(page: Int, limit: Int): TaskResult<PaginatedResponse<EventItemModel>>
}
