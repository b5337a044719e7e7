/*
 * Declares the suspend calls for registering, signing in, refreshing tokens, changing contact
 * details, referrals and reading or editing user profiles, each result wrapped in a TaskResult.
 * Two sign-in families sit side by side: the DTO-based calls yield SignInResponseDTO, while the
 * request-body calls yield SignInResponse. DefaultAccountsApiHelper implements every method by
 * forwarding to AccountsApi.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.dto.AccessTokenResponseDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeEmailRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.ChangeMobileRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.EmailPasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobileLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobilePasswordLoginDTO
import `in`.co.caltazo.caltazo.core.data.dto.MobileRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.dto.SignInResponseDTO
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

interface AccountsApiHelper {
    suspend fun registerUsingMobileOtp(dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO>
    suspend fun registerUsingTruecaller(dto: TruecallerRegistrationDTO): TaskResult<SignInResponseDTO>
    suspend fun userRegistration(body: UserRegistrationRequestBodyV2): TaskResult<SignInResponse>
    suspend fun loginUsingEmailAndPassword(dto: EmailPasswordLoginDTO): TaskResult<SignInResponseDTO>
    suspend fun loginUsingEmailPassword(body: EmailOrUsernameBasedLoginRequestBody): TaskResult<SignInResponse>
    suspend fun loginUsingMobileOtp(dto: MobileLoginDTO): TaskResult<SignInResponseDTO>
    suspend fun loginUsingMobileAndPassword(dto: MobilePasswordLoginDTO): TaskResult<SignInResponseDTO>
    /**
     * Takes only a resolution id; the implementation wraps it in the login DTO, so callers never
     * build that DTO themselves.
     */
    suspend fun loginUsingTruecaller(tcResolutionId: String): TaskResult<SignInResponseDTO>
    suspend fun loginGuest(body: GuestBasedLoginRequestBody): TaskResult<SignInResponse>
    suspend fun forgotPasswordReset(body: PasswordResetRequestBody): TaskResult<SignInResponse>
    /**
     * country may be null; it is forwarded unchanged together with the credential type.
     */
    suspend fun checkAlreadyRegisteredUser(id: String, credentialType: CredentialType, country: Alpha3Country?): TaskResult<AlreadyRegisteredUserResponse>
    /**
     * Exchanges a refresh-token DTO for an access-token response, a different result type from the
     * sign-in calls.
     */
    suspend fun newAccessTokenUsingRefreshToken(dto: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO>
    /**
     * All three values are plain strings, so argument order is the only guard against swapping
     * them.
     */
    suspend fun resolveTruecallerUserInfo(clientId: String, authorizationCode: String, codeVerifier: String): TaskResult<String>
    suspend fun changeUserPrimaryMobile(dto: ChangeMobileRequestDTO): TaskResult<String>
    suspend fun changeUserPrimaryEmail(dto: ChangeEmailRequestDTO): TaskResult<String>
    suspend fun changeUsername(newUsername: String): TaskResult<Boolean>
    /**
     * isUsername travels unchanged to the API together with userId.
     */
    suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User>
    /**
     * Pages by page number and limit, not by the after cursor used for campaign and reaction
     * lists.
     */
    suspend fun searchUser(queryText: String, page: Int, limit: Int): TaskResult<List<User>>
    suspend fun getReferralCode(): TaskResult<String>
    /**
     * The implementation sends the code as a one-entry map rather than as a DTO.
     */
    suspend fun createReferral(referralCode: String): TaskResult<Referral>
    suspend fun updateUserProfile(userId: String, dto: UpdateProfileDTO): TaskResult<Boolean>
    suspend fun blockUser(userId: String): TaskResult<Boolean>
}
