/*
 * Implements OtpServiceApiHelper by forwarding OTP request, retry and verify calls for email and
 * mobile to the injected OtpServiceApi, returning each String TaskResult as received.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.OtpServiceApi
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import javax.inject.Inject

class DefaultOtpServiceApiHelper @Inject constructor(
    private val otpServiceApi: OtpServiceApi
) : OtpServiceApiHelper {
    override suspend fun requestEmailOtp(email: String): TaskResult<String> = otpServiceApi.requestEmailOtp(email)

    override suspend fun requestMobileOtp(country: Alpha3Country, mobile: String): TaskResult<String> =
        otpServiceApi.requestMobileOtp(country, mobile)

    /**
     * Retries take only the request id, with no email or mobile number.
     */
    override suspend fun retryEmailOtp(requestId: String): TaskResult<String> = otpServiceApi.retryEmailOtp(requestId)

    override suspend fun retryMobileOtp(requestId: String): TaskResult<String> = otpServiceApi.retryMobileOtp(requestId)

    override suspend fun verifyEmailOtp(requestId: String, email: String, otp: String): TaskResult<String> =
        otpServiceApi.verifyEmailOtp(requestId, email, otp)

    /**
     * Mobile verification takes token, country, mobile and code in that order, while email
     * verification above takes requestId, email and otp, so the two are not interchangeable.
     */
    override suspend fun verifyMobileOtp(token: String, alpha3Country: Alpha3Country, mobile: String, code: String): TaskResult<String> =
        otpServiceApi.verifyMobileOtp(token, alpha3Country, mobile, code)
}
