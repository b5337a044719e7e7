/*
 * Deletes a fund account by its id through the payments repository's data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

private suspend fun DeleteFundAccountBlock(paymentsRepo: PaymentsRepository, id: String) =
    paymentsRepo.fundAccountDataSource.deleteAFundAccount(id)
