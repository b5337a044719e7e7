/*
 * Forwards the phone number, country code and request id, in that order, to the repository's data
 * source and returns its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

suspend fun resolveTruecallerUserInfo(
    repository: AccountsRepository,
    phoneNo: String,
    countryCode: String,
    requestId: String,
) = repository.dataSource.resolveTruecallerUserInfo(
    phoneNo, countryCode, requestId)
