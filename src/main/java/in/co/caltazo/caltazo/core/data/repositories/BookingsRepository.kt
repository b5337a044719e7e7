/*
 * Exposes booking calls by forwarding each one to the remote bookings data source on
 * Dispatchers.IO, suspending the caller until it finishes and returning its TaskResult unchanged.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.datasource.BookingsDataSource
import `in`.co.caltazo.caltazo.core.data.models.Booking

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class BookingsRepository @Inject constructor(
    @RemoteDataSource private val bookingsRemoteDataSource: BookingsDataSource
) {

    suspend fun bookAUser(userId: String): TaskResult<String> =
        withContext(Dispatchers.IO){
            bookingsRemoteDataSource.bookAUser(userId)
        }

    /**
     * A null cursor and the limit go to the data source as given, so any paging rule lives there.
     */
    suspend fun getBookingsForUser(userId: String, cursor: String?, limit: Int): TaskResult<List<Booking>> =
        withContext(Dispatchers.IO){
            bookingsRemoteDataSource.getBookingsForUser(userId, cursor, limit)
        }

}
