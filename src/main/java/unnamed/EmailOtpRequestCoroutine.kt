/*
 * Suspends while the repository's API helper requests an email OTP, then returns the helper's
 * result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository

suspend fun emailOtpRequestCoroutine(repository: OtpServiceRepository, userEmail: String) =
   repository.otpServiceApiHelper.requestEmailOtp(userEmail);
