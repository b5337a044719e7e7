/*
 * Sends mobile OTP registration data directly to the accounts repository's data source and returns
 * its untyped result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.MobileRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

internal suspend fun MobileRegistrationLambda(accountsRepository: AccountsRepository, registrationDto: MobileRegistrationDTO): Any? {
  return accountsRepository.dataSource.registerUsingMobileOtp(registrationDto)
}
