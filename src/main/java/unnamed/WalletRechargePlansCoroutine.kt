/*
 * Suspends on the wallet data source and returns its recharge plans.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun walletRechargePlansCoroutine(repository: PaymentsRepository) =
   repository.walletDataSource.getWalletRechargePlans();
