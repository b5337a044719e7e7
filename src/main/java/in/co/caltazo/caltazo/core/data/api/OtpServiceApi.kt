/*
 * Use these calls in order. First request an OTP for an email, or for a country plus mobile
 * number. Retry with the returned requestId as often as needed. Then verify with that requestId,
 * the same email or mobile, and the code. All values travel as path or query parameters, and no
 * call has a body. Every call carries both NoApiAuthentication and RequiresOtpServiceApiKey.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.annotations.NoApiAuthentication
import `in`.co.caltazo.caltazo.core.annotations.RequiresOtpServiceApiKey
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One-time passwords by e-mail and SMS. A request answers its requestId; a verification answers the
 * token that registration, login and credential changes then carry.
 */
interface OtpServiceApi {
    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/email")
    suspend fun requestEmailOtp(@Query("email") email: String): TaskResult<String>

    /**
     * Country is a non-null Alpha3Country here, so every mobile request sends it.
     */
    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/mobile")
    suspend fun requestMobileOtp(@Query("country") country: Alpha3Country, @Query("mobile") mobile: String): TaskResult<String>

    /**
     * A retry names only the requestId and sends neither the address nor the number again.
     */
    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/email/{requestId}/retry")
    suspend fun retryEmailOtp(@Path("requestId") requestId: String): TaskResult<String>

    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/mobile/{requestId}/retry")
    suspend fun retryMobileOtp(@Path("requestId") requestId: String): TaskResult<String>

    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/email/{requestId}/verify")
    suspend fun verifyEmailOtp(
        @Path("requestId") requestId: String,
        @Query("email") email: String,
        @Query("otp") otp: String,
    ): TaskResult<String>

    /**
     * Verifying a mobile code repeats the country and number together with the otp under the same
     * requestId.
     */
    @NoApiAuthentication
    @RequiresOtpServiceApiKey
    @POST("v1/otp/mobile/{requestId}/verify")
    suspend fun verifyMobileOtp(
        @Path("requestId") requestId: String,
        @Query("country") country: Alpha3Country,
        @Query("mobile") mobile: String,
        @Query("otp") otp: String,
    ): TaskResult<String>
}
