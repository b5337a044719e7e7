/*
 * Suspending call that forwards email to the OTP API helper's retryEmailOtp and returns its
 * result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ResendEmailOtpBlock(
    repository: OtpServiceRepository,
    email: String
) = repository.otpServiceApiHelper.retryEmailOtp(email)
