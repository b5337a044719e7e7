/*
 * Runs OTP requests, retries and verifications for email and mobile numbers on Dispatchers.IO,
 * through the injected OtpServiceApiHelper. A flow starts with requestEmailOtp or
 * requestMobileOtp, whose String is the requestId that the retry and verify calls take.
 * verifyMobileOtp passes that requestId as the helper's token argument.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.data.apihelper.OtpServiceApiHelper
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * OTP requests answer a requestId, verifications the token that later calls carry. The phone
 * names are the same calls as the mobile ones.
 */
@Singleton
class OtpServiceRepository @Inject constructor(
    val otpServiceApiHelper: OtpServiceApiHelper
) {
    suspend fun requestEmailOtp(email: String): TaskResult<String> = withContext(Dispatchers.IO) {
        otpServiceApiHelper.requestEmailOtp(email)
    }

    suspend fun requestMobileOtp(country: Alpha3Country, mobile: String): TaskResult<String> = withContext(Dispatchers.IO) {
        otpServiceApiHelper.requestMobileOtp(country, mobile)
    }

    /**
     * The phone-named methods add no withContext of their own; they call the mobile or email ones,
     * which already switch to IO.
     */
    suspend fun requestPhoneOtp(country: Alpha3Country, mobile: String): TaskResult<String> = requestMobileOtp(country, mobile)

    suspend fun retryEmailOtp(requestId: String): TaskResult<String> = withContext(Dispatchers.IO) {
        otpServiceApiHelper.retryEmailOtp(requestId)
    }

    suspend fun retryEmailOtpRequest(requestId: String): TaskResult<String> = retryEmailOtp(requestId)

    suspend fun retryMobileOtp(requestId: String): TaskResult<String> = withContext(Dispatchers.IO) {
        otpServiceApiHelper.retryMobileOtp(requestId)
    }

    suspend fun retryPhoneOtpRequest(requestId: String): TaskResult<String> = retryMobileOtp(requestId)

    /**
     * The email is sent again with the code, alongside the requestId.
     */
    suspend fun verifyEmailOtp(requestId: String, email: String, otp: String): TaskResult<String> = withContext(Dispatchers.IO) {
        otpServiceApiHelper.verifyEmailOtp(requestId, email, otp)
    }

    /**
     * requestId, country, mobile and otp map in the same order onto the helper's token,
     * alpha3Country, mobile and code.
     */
    suspend fun verifyMobileOtp(requestId: String, country: Alpha3Country, mobile: String, otp: String): TaskResult<String> =
        withContext(Dispatchers.IO) {
            otpServiceApiHelper.verifyMobileOtp(requestId, country, mobile, otp)
        }

    suspend fun verifyPhoneOtp(requestId: String, country: Alpha3Country, mobile: String, otp: String): TaskResult<String> =
        verifyMobileOtp(requestId, country, mobile, otp)
}
