/*
 * Implements SuggestionsApiHelper by passing each request to the injected SuggestionsApi and
 * returning its paginated TaskResult unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.api.SuggestionsApi
import `in`.co.caltazo.caltazo.core.data.models.response.PaginatedResponse
import `in`.co.caltazo.caltazo.sports_events.EventItemModel
import `in`.co.caltazo.caltazo.ui.userprofile.OtherUser
import javax.inject.Inject

class DefaultSuggestionsApiHelper @Inject constructor(
    private val suggestionsApi: SuggestionsApi
): SuggestionsApiHelper {

    override suspend fun getEventSuggestions(page: Int, limit: Int): TaskResult<PaginatedResponse<EventItemModel>> {
      return suggestionsApi.getEventSuggestions(page, limit)
    }

    override suspend fun getUserSuggestions(userCategory: Int, page: Int, limit: Int): TaskResult<PaginatedResponse<OtherUser>> {
      // The API's parameter is named category, so userCategory is passed to it by name. Page and
      // limit are also passed by name, which keeps the mapping explicit.
      return suggestionsApi.getUserSuggestions(category = userCategory, page = page, limit = limit)
    }

}
