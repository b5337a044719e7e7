/*
 * Declares the data-source contract for booking a user and for fetching that user's bookings with
 * a nullable after cursor.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.Booking

interface BookingsDataSource {

    suspend fun bookAUser(userId: String): TaskResult<String>
    suspend fun getBookingsForUser(userId: String, after: String?, pageSize: Int): TaskResult<List<Booking>>

}
