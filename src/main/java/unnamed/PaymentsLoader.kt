/*
 * Captures a user id, type and page size, and load() passes them unchanged to the repository's
 * payment data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

internal class PaymentsLoader(
    private val repository: PaymentsRepository,
    private val userId: String,
    private val type: String,
    private val pageSize: Int,
) {
    suspend fun load(): Any? = repository.paymentDataSource.getPaymentsForUser(userId, type, pageSize)
}
