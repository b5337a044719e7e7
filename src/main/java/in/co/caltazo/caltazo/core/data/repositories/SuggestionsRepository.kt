/*
 * Serves paged event and user suggestions to coroutine callers. Each call passes its page and
 * limit unchanged to the SuggestionsDataSource bound under the RemoteDataSource qualifier, and
 * runs it on the IO dispatcher.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.SuggestionsDataSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SuggestionsRepository @Inject constructor(
    @RemoteDataSource private val dataSource: SuggestionsDataSource
) {

    /**
     * withContext moves the data source call off the caller's dispatcher. The return type is
     * inferred from that call, so changing the data source signature changes this one too.
     */
    suspend fun getEventSuggestions(page: Int, limit: Int) = withContext(Dispatchers.IO) {
        dataSource.getEventSuggestions(page, limit)
    }

    suspend fun getUserSuggestions(profileId: Int, page: Int, limit: Int) =
        withContext(Dispatchers.IO) {
            dataSource.getUserSuggestions(profileId, page, limit)
        }

}
