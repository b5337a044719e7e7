/*
 * Suspending pass-through that returns the wallet data source's minimum-balance-for-withdraw
 * result as is.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun MinimumBalanceBlock(
    repository: PaymentsRepository
) = repository.walletDataSource.minimumBalanceRequirementForWithdraw()
