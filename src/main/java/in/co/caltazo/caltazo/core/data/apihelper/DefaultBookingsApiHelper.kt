/*
 * Implements BookingsApiHelper by passing each call straight to the injected BookingsApi. Any
 * success or failure therefore reaches the caller as that API's TaskResult, unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.api.BookingsApi
import `in`.co.caltazo.caltazo.core.data.models.Booking
import javax.inject.Inject

class DefaultBookingsApiHelper @Inject constructor(
    private val bookingsApi: BookingsApi
): BookingsApiHelper {
    override suspend fun bookAUser(userId: String): TaskResult<String> {
      return bookingsApi.bookAUser(userId)
    }

    override suspend fun getBookingsForUser(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<Booking>> {
        // The after cursor and pageSize are passed on as given, and a null after is not replaced
        // here.
        return bookingsApi.getBookingsForUser(userId, after, pageSize)
    }

}
