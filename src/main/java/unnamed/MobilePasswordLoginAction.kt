/*
 * Forwards the mobile and password login DTO directly to the repository's data source and returns
 * its result unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.MobilePasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

suspend fun mobilePasswordLoginAction (accountsRepository:AccountsRepository, mobilePasswordLoginDTO: MobilePasswordLoginDTO) =
    accountsRepository.dataSource.loginUsingMobileAndPassword(mobilePasswordLoginDTO)
