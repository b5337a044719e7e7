/*
 * Delegates to the payments repository's wallet data source for a user's transactions, passing
 * user id, currency, reference and page size through unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.payments.enums.WalletCurrency
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun fetchWalletTransactions(
    repository: PaymentsRepository,
    userId: String,
    currency: WalletCurrency,
    transactionRef: String,
    pageSize: Int
) = repository.walletDataSource.getWalletTransactionForUser(userId, currency, transactionRef, pageSize)
