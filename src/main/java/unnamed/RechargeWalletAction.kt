/*
 * Suspends while the repository's wallet data source recharges walletId by amount, and returns
 * whatever that call returns.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

class RechargeWalletAction(
    private val repository: PaymentsRepository,
    private val walletId: String,
    private val amount: String
) {
    suspend fun run(): Any = repository.walletDataSource.rechargeAWallet(walletId, amount)
}
