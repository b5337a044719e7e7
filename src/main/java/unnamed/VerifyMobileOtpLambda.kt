/*
 * Verifies a mobile OTP by forwarding the number, country, code and token to the repository's API
 * helper, returning its result unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository

suspend fun VerifyMobileOtpLambda(
        repository: OtpServiceRepository,
        mobile: String,
        alpha3Country: Alpha3Country,
        code: String,
        token: String
    ) = repository.otpServiceApiHelper.verifyMobileOtp(
        mobile = mobile,
        alpha3Country = alpha3Country,
        code = code,
        token = token
    )
