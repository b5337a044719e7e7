/*
 * Implements AccountsApiHelper by delegating every call to the AccountsApi supplied through
 * constructor injection and returning its TaskResult untouched, with no mapping of success or
 * failure. Nothing here catches exceptions or retries, so anything AccountsApi throws reaches the
 * caller as is, and the class holds no state besides that one reference.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.AccountsApi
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
import javax.inject.Inject

/**
 * Thin pass-through to AccountsApi; only the calls taking plain values build their request body.
 */
class DefaultAccountsApiHelper @Inject constructor(
    private val accountsApi: AccountsApi
) : AccountsApiHelper {
    /**
     * Mobile OTP registration keeps the DTO form and its SignInResponseDTO result.
     */
    override suspend fun registerUsingMobileOtp(dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO> =
        accountsApi.registerUsingMobileOtp(dto)

    override suspend fun registerUsingTruecaller(dto: TruecallerRegistrationDTO): TaskResult<SignInResponseDTO> =
        accountsApi.registerUsingTruecaller(dto)

    /**
     * The V2 request body goes through as is; this path returns SignInResponse, not the DTO type
     * used by the OTP and Truecaller sign-ups.
     */
    override suspend fun userRegistration(body: UserRegistrationRequestBodyV2): TaskResult<SignInResponse> =
        accountsApi.userRegistration(body)

    override suspend fun loginUsingEmailAndPassword(dto: EmailPasswordLoginDTO): TaskResult<SignInResponseDTO> =
        accountsApi.loginUsingEmailAndPassword(dto)

    /**
     * Email-or-username login in the request-body style; it calls a different AccountsApi method
     * from loginUsingEmailAndPassword above, and the two return different response types.
     */
    override suspend fun loginUsingEmailPassword(body: EmailOrUsernameBasedLoginRequestBody): TaskResult<SignInResponse> =
        accountsApi.loginUsingEmailPassword(body)

    override suspend fun loginUsingMobileOtp(dto: MobileLoginDTO): TaskResult<SignInResponseDTO> =
        accountsApi.loginUsingMobileOtp(dto)

    override suspend fun loginUsingMobileAndPassword(dto: MobilePasswordLoginDTO): TaskResult<SignInResponseDTO> =
        accountsApi.loginUsingMobileAndPassword(dto)

    /**
     * Builds TruecallerLoginDTO from the single resolution id, which is the only value passed to
     * its constructor.
     */
    override suspend fun loginUsingTruecaller(tcResolutionId: String): TaskResult<SignInResponseDTO> =
        accountsApi.loginUsingTruecaller(TruecallerLoginDTO(tcResolutionId))

    override suspend fun loginGuest(body: GuestBasedLoginRequestBody): TaskResult<SignInResponse> =
        accountsApi.loginGuest(body)

    /**
     * Password reset answers with a SignInResponse, the same type a request-body sign-in returns.
     */
    override suspend fun forgotPasswordReset(body: PasswordResetRequestBody): TaskResult<SignInResponse> =
        accountsApi.forgotPasswordReset(body)

    /**
     * country stays nullable all the way through; no default country is filled in here.
     */
    override suspend fun checkAlreadyRegisteredUser(
        id: String,
        credentialType: CredentialType,
        country: Alpha3Country?
    ): TaskResult<AlreadyRegisteredUserResponse> = accountsApi.checkAlreadyRegisteredUser(id, credentialType, country)

    override suspend fun newAccessTokenUsingRefreshToken(dto: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO> =
        accountsApi.newAccessTokenUsingRefreshToken(dto)

    /**
     * clientId, authorizationCode and codeVerifier are passed in the declared order, which matters
     * because all three are strings.
     */
    override suspend fun resolveTruecallerUserInfo(
        clientId: String,
        authorizationCode: String,
        codeVerifier: String
    ): TaskResult<String> = accountsApi.resolveTruecallerUserInfo(clientId, authorizationCode, codeVerifier)

    override suspend fun changeUserPrimaryMobile(dto: ChangeMobileRequestDTO): TaskResult<String> =
        accountsApi.changeUserPrimaryMobile(dto)

    override suspend fun changeUserPrimaryEmail(dto: ChangeEmailRequestDTO): TaskResult<String> =
        accountsApi.changeUserPrimaryEmail(dto)

    /**
     * The new username is wrapped in ChangeUsernameRequestDTO; the Boolean result comes back from
     * AccountsApi unchanged.
     */
    override suspend fun changeUsername(newUsername: String): TaskResult<Boolean> =
        accountsApi.changeUsername(ChangeUsernameRequestDTO(newUsername))

    /**
     * isUsername is forwarded alongside userId without being checked here.
     */
    override suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User> =
        accountsApi.getUserProfile(userId, isUsername)

    override suspend fun searchUser(queryText: String, page: Int, limit: Int): TaskResult<List<User>> =
        accountsApi.searchUser(queryText, page, limit)

    override suspend fun getReferralCode(): TaskResult<String> = accountsApi.getReferralCode()

    /**
     * Builds the body as a one-entry map rather than a DTO, so the string key is the only place
     * this field's name is set and must be kept exactly.
     */
    override suspend fun createReferral(referralCode: String): TaskResult<Referral> =
        accountsApi.createReferral(mapOf("referralCode" to referralCode))

    override suspend fun updateUserProfile(userId: String, dto: UpdateProfileDTO): TaskResult<Boolean> =
        accountsApi.updateUserProfile(userId, dto)

    /**
     * Only the user id is sent; nothing else is attached.
     */
    override suspend fun blockUser(userId: String): TaskResult<Boolean> = accountsApi.blockUser(userId)
}
