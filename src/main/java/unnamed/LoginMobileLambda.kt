/*
 * Sends a mobile OTP login request to the accounts data source and returns its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.MobileLoginDTO
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository

private val LoginMobileLambda: suspend AccountsRepository.(MobileLoginDTO) -> Any? = {
    dataSource.loginUsingMobileOtp(it)
}
