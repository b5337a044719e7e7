/*
 * Declares the suspend calls for booking a user and for reading that user's bookings page by page,
 * each wrapped in a TaskResult.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.Booking

interface BookingsApiHelper {
    suspend fun bookAUser(userId: String): TaskResult<String>
    suspend fun getBookingsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<Booking>>

}
