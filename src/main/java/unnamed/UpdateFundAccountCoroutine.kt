/*
 * Suspends while the repository's fundAccountDataSource updates the fund account with the given
 * id, and returns whatever that call returns.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.payments.CreateOrEditFundAccountRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

suspend fun updateFundAccount(paymentsRepository: PaymentsRepository, fundAccountId: String, createOrEditFundAccountRequestBody: CreateOrEditFundAccountRequestBody) =
    paymentsRepository.fundAccountDataSource.updateFundAccount(fundAccountId, createOrEditFundAccountRequestBody)
