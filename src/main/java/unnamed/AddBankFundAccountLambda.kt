/*
 * Forwards six string details, unchanged and in the same order, to the repository's fund-account
 * data source to add a bank fund account, and returns its result untyped.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.PaymentsRepository

public suspend fun addBankFundAccount(
    repository: PaymentsRepository,
    firstDetail: String,
    secondDetail: String,
    thirdDetail: String,
    fourthDetail: String,
    fifthDetail: String,
    sixthDetail: String): Any? =
    repository.fundAccountDataSource.addABankFundAccount(
        firstDetail,
        secondDetail,
        thirdDetail,
        fourthDetail,
        fifthDetail,
        sixthDetail
    )
