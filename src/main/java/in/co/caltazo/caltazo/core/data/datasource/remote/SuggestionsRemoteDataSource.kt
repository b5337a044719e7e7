/*
 * Fulfils SuggestionsDataSource by forwarding straight to SuggestionsApiHelper. Unlike the
 * bookings and collection sources, paging here uses a page number and a limit, and user
 * suggestions take a raw Int category.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.SuggestionsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource
import javax.inject.Inject

class SuggestionsRemoteDataSource @Inject constructor(private val suggestionsApiHelper: SuggestionsApiHelper): SuggestionsDataSource {
    override suspend fun getEventSuggestions(page: Int, limit: Int) =
        suggestionsApiHelper.getEventSuggestions(page, limit)

    override suspend fun getUserSuggestions(userCategory: Int, page: Int, limit: Int) =
        suggestionsApiHelper.getUserSuggestions(userCategory, page, limit)
}
