/*
 * Fulfils BookingsDataSource by passing each call unchanged to the injected BookingsApiHelper. It
 * covers booking a user and fetching that user's bookings one page at a time, starting from an
 * optional after value.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.BookingsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.BookingsDataSource
import javax.inject.Inject

class BookingsRemoteDataSource @Inject constructor(private val bookingsApiHelper: BookingsApiHelper) : BookingsDataSource {
    override suspend fun bookAUser(userId: String)=bookingsApiHelper.bookAUser(userId)

    override suspend fun getBookingsForUser(
        userId: String,
        after: String?,
        pageSize: Int,
    ) = bookingsApiHelper.getBookingsForUser(userId, after, pageSize)

}
