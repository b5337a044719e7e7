/*
 * Retrofit suspend calls for account endpoints, each answer wrapped in TaskResult. Two request
 * styles live side by side. DTO-based calls answer SignInResponseDTO, while request-body calls
 * answer SignInResponse, so callers must read the model that matches the call they made.
 * Registration, login, password reset, the registration check, token refresh and Truecaller
 * resolution are all marked NoApiAuthentication. The calls from changeUserPrimaryMobile down carry
 * no such mark.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.annotations.NoApiAuthentication
import `in`.co.caltazo.caltazo.core.data.dto.AccessTokenResponseDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeEmailRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeMobileRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeUsernameRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.EmailPasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobileLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobilePasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobileRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.SignInResponseDTO
import `in`.co.caltazo.caltazo.core.data.dto.TruecallerLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.TruecallerRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.dto.UpdateProfileDTO
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.core.data.models.Referral
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.request.EmailOrUsernameBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.GuestBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.PasswordResetRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.UserRegistrationRequestBodyV2
import `in`.co.caltazo.caltazo.core.data.models.response.AlreadyRegisteredUserResponse
import `in`.co.caltazo.caltazo.core.data.models.response.SignInResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sign-up, sign-in, tokens and user accounts. Sign-in and sign-up calls go without a bearer token.
 */
interface AccountsApi {
    /**
     * Mobile-OTP registration takes the DTO form and answers SignInResponseDTO, like the
     * Truecaller registration after it.
     */
    @NoApiAuthentication
    @POST("v1/accounts/register/mobile-otp")
    suspend fun registerUsingMobileOtp(@Body dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO>

    @NoApiAuthentication
    @POST("v1/accounts/register/truecaller")
    suspend fun registerUsingTruecaller(@Body dto: TruecallerRegistrationDTO): TaskResult<SignInResponseDTO>

    /**
     * Registration by the V2 request body answers SignInResponse, not the DTO model used by the
     * other two registrations.
     */
    @NoApiAuthentication
    @POST("v1/accounts/register")
    suspend fun userRegistration(@Body body: UserRegistrationRequestBodyV2): TaskResult<SignInResponse>

    /**
     * Posts to the email-password path with the DTO body and answers SignInResponseDTO.
     */
    @NoApiAuthentication
    @POST("v1/accounts/login/email-password")
    suspend fun loginUsingEmailAndPassword(@Body dto: EmailPasswordLoginDTO): TaskResult<SignInResponseDTO>

    /**
     * Despite its name, this posts to the id-password path with an email-or-username body and
     * answers SignInResponse, unlike loginUsingEmailAndPassword above.
     */
    @NoApiAuthentication
    @POST("v1/accounts/login/id-password")
    suspend fun loginUsingEmailPassword(@Body body: EmailOrUsernameBasedLoginRequestBody): TaskResult<SignInResponse>

    @NoApiAuthentication
    @POST("v1/accounts/login/mobile-otp")
    suspend fun loginUsingMobileOtp(@Body dto: MobileLoginDTO): TaskResult<SignInResponseDTO>

    @NoApiAuthentication
    @POST("v1/accounts/login/mobile-password")
    suspend fun loginUsingMobileAndPassword(@Body dto: MobilePasswordLoginDTO): TaskResult<SignInResponseDTO>

    @NoApiAuthentication
    @POST("v1/accounts/login/truecaller")
    suspend fun loginUsingTruecaller(@Body dto: TruecallerLoginDTO): TaskResult<SignInResponseDTO>

    /**
     * Guest login uses the request-body style, so it answers SignInResponse.
     */
    @NoApiAuthentication
    @POST("v1/accounts/login/guest")
    suspend fun loginGuest(@Body body: GuestBasedLoginRequestBody): TaskResult<SignInResponse>

    /**
     * Password reset answers the same SignInResponse model as the request-body logins.
     */
    @NoApiAuthentication
    @POST("v1/accounts/password/reset")
    suspend fun forgotPasswordReset(@Body body: PasswordResetRequestBody): TaskResult<SignInResponse>

    /**
     * Looks up an id together with its credential type; country is optional, and Retrofit leaves a
     * null country out of the query string.
     */
    @NoApiAuthentication
    @GET("v1/accounts/registered")
    suspend fun checkAlreadyRegisteredUser(
        @Query("id") id: String,
        @Query("credentialType") credentialType: CredentialType,
        @Query("country") country: Alpha3Country?,
    ): TaskResult<AlreadyRegisteredUserResponse>

    /**
     * Exchanges a refresh token for an AccessTokenResponseDTO; it is marked NoApiAuthentication,
     * so it does not depend on a current access token.
     */
    @NoApiAuthentication
    @POST("v1/accounts/token")
    suspend fun newAccessTokenUsingRefreshToken(@Body dto: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO>

    /**
     * Sends the Truecaller client id, authorization code and code verifier as query parameters and
     * answers a plain string.
     */
    @NoApiAuthentication
    @GET("v1/accounts/truecaller/resolve")
    suspend fun resolveTruecallerUserInfo(
        @Query("clientId") clientId: String,
        @Query("authorizationCode") authorizationCode: String,
        @Query("codeVerifier") codeVerifier: String,
    ): TaskResult<String>

    /**
     * Credential changes act on the signed-in user through the me path; the mobile and email
     * changes answer a string, while the username change answers a Boolean.
     */
    @PATCH("v1/accounts/me/mobile")
    suspend fun changeUserPrimaryMobile(@Body dto: ChangeMobileRequestDTO): TaskResult<String>

    @PATCH("v1/accounts/me/email")
    suspend fun changeUserPrimaryEmail(@Body dto: ChangeEmailRequestDTO): TaskResult<String>

    @PATCH("v1/accounts/me/username")
    suspend fun changeUsername(@Body dto: ChangeUsernameRequestDTO): TaskResult<Boolean>

    @GET("v1/accounts/me/referral-code")
    suspend fun getReferralCode(): TaskResult<String>

    /**
     * The referral body is a free-form string map, so its keys and values are not checked at
     * compile time.
     */
    @POST("v1/accounts/referrals")
    suspend fun createReferral(@Body body: Map<String, String>): TaskResult<Referral>

    /**
     * The path value goes out together with the isUsername query flag; the answer is a single
     * User.
     */
    @GET("v1/accounts/users/{userId}")
    suspend fun getUserProfile(@Path("userId") userId: String, @Query("isUsername") isUsername: Boolean): TaskResult<User>

    /**
     * Search pages by number, with page and limit as query parameters.
     */
    @GET("v1/accounts/users")
    suspend fun searchUser(
        @Query("query") queryText: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): TaskResult<List<User>>

    /**
     * Profile updates and blocks name the target user in the path and answer only a Boolean.
     */
    @PATCH("v1/accounts/users/{userId}")
    suspend fun updateUserProfile(@Path("userId") userId: String, @Body dto: UpdateProfileDTO): TaskResult<Boolean>

    @POST("v1/accounts/users/{userId}/block")
    suspend fun blockUser(@Path("userId") userId: String): TaskResult<Boolean>
}
