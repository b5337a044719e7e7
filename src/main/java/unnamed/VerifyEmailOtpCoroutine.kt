package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.OtpServiceRepository
import kotlinx.coroutines.CoroutineScope

/** Coroutine block that asks the repository's API helper to verify an e-mail OTP. */
fun verifyEmailOtpBlock(
    repository: OtpServiceRepository,
    email: String,
    otp: String,
    referralCode: String?
): suspend CoroutineScope.() -> Any? = {
    repository.otpServiceApiHelper.verifyEmailOtp(email, otp, referralCode.orEmpty())
}
