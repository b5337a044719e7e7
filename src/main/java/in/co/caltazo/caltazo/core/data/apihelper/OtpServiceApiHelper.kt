/*
 * Declares the OTP service contract: request, retry and verify a one-time code for an email
 * address or a mobile number, each answering a TaskResult of String. A request's String is the
 * requestId that retry and verify take next, so calls run request, then any retries, then verify.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.TaskResult

/**
 * Requests answer a requestId; verifications answer a verification token. In verifyMobileOtp the
 * token is the requestId and code the OTP typed by the user.
 */
interface OtpServiceApiHelper {
    suspend fun requestEmailOtp(email: String): TaskResult<String>
    /**
     * The country and the mobile number are sent as separate arguments.
     */
    suspend fun requestMobileOtp(country: Alpha3Country, mobile: String): TaskResult<String>
    suspend fun retryEmailOtp(requestId: String): TaskResult<String>
    suspend fun retryMobileOtp(requestId: String): TaskResult<String>
    suspend fun verifyEmailOtp(requestId: String, email: String, otp: String): TaskResult<String>
    suspend fun verifyMobileOtp(token: String, alpha3Country: Alpha3Country, mobile: String, code: String): TaskResult<String>
}
