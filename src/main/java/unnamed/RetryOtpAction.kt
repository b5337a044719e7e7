/*
 * Asks the repository's OTP API helper to retry the OTP for mobileNumber, and returns its result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository

class RetryOtpAction(
    private val repository: OtpServiceRepository,
    private val mobileNumber: String
) {
    suspend fun run(): Any = repository.otpServiceApiHelper.retryMobileOtp(mobileNumber)
}
