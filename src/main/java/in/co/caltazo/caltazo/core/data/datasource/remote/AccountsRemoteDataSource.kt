/*
 * Backs the AccountsDataSource contract with the remote accounts API: registration, several
 * sign-in routes, token refresh, contact and profile changes, user search, referrals, blocking and
 * a check for an already registered user. It holds only the injected helper and no state of its
 * own. Two sign-in families sit side by side: the DTO-based calls answer SignInResponseDTO, while
 * the request-body calls answer SignInResponse.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.AccountsApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.AccountsDataSource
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
import javax.inject.Inject

/**
 * Every call is passed to helper as is, and its TaskResult is returned unchanged.
 */
class AccountsRemoteDataSource @Inject constructor(
    val helper: AccountsApiHelper
) : AccountsDataSource {
    /**
     * Truecaller and mobile-OTP registration answer the same SignInResponseDTO type as the DTO
     * logins below.
     */
    override suspend fun registerUsingTruecaller(dto: TruecallerRegistrationDTO): TaskResult<SignInResponseDTO> =
        helper.registerUsingTruecaller(dto)

    override suspend fun registerUsingMobileOtp(dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO> =
        helper.registerUsingMobileOtp(dto)

    override suspend fun loginUsingEmailAndPassword(dto: EmailPasswordLoginDTO): TaskResult<SignInResponseDTO> =
        helper.loginUsingEmailAndPassword(dto)

    override suspend fun loginUsingMobileOtp(mobileLoginDTO: MobileLoginDTO): TaskResult<SignInResponseDTO> =
        helper.loginUsingMobileOtp(mobileLoginDTO)

    override suspend fun loginUsingMobileAndPassword(dto: MobilePasswordLoginDTO): TaskResult<SignInResponseDTO> =
        helper.loginUsingMobileAndPassword(dto)

    /**
     * Unlike the other logins, this takes a single id String rather than a DTO.
     */
    override suspend fun loginUsingTruecaller(tcResolutionId: String): TaskResult<SignInResponseDTO> =
        helper.loginUsingTruecaller(tcResolutionId)

    /**
     * Answers an AccessTokenResponseDTO, not a sign-in response.
     */
    override suspend fun newAccessTokenUsingRefreshToken(refreshAccessTokenRequestDTO: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO> =
        helper.newAccessTokenUsingRefreshToken(refreshAccessTokenRequestDTO)

    /**
     * clientId, authorizationCode and codeVerifier are all Strings passed in this order, so
     * swapping two of them still compiles but sends the wrong values.
     */
    override suspend fun resolveTruecallerUserInfo(
        clientId: String,
        authorizationCode: String,
        codeVerifier: String,
    ): TaskResult<String> = helper.resolveTruecallerUserInfo(clientId, authorizationCode, codeVerifier)

    /**
     * Both contact changes answer a String rather than a Boolean.
     */
    override suspend fun changeUserPrimaryMobile(changeMobileRequestDTO: ChangeMobileRequestDTO): TaskResult<String> =
        helper.changeUserPrimaryMobile(changeMobileRequestDTO)

    override suspend fun changeUserPrimaryEmail(changeEmailRequestDTO: ChangeEmailRequestDTO): TaskResult<String> =
        helper.changeUserPrimaryEmail(changeEmailRequestDTO)

    override suspend fun changeUsername(newUsername: String): TaskResult<Boolean> = helper.changeUsername(newUsername)

    /**
     * isUsername is forwarded beside userId and never inspected here.
     */
    override suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User> =
        helper.getUserProfile(userId, isUsername)

    /**
     * Pages by page number and limit, not by the after cursor that the campaign and notification
     * lists use.
     */
    override suspend fun searchUser(queryText: String, page: Int, limit: Int): TaskResult<List<User>> =
        helper.searchUser(queryText, page, limit)

    /**
     * Takes no user id argument; the code comes back as a String.
     */
    override suspend fun getReferralCode(): TaskResult<String> = helper.getReferralCode()

    override suspend fun createReferral(referralCode: String): TaskResult<Referral> = helper.createReferral(referralCode)

    /**
     * Answers only a Boolean, so a caller that needs the saved User must call getUserProfile
     * afterwards.
     */
    override suspend fun updateUserProfile(userId: String, dto: UpdateProfileDTO): TaskResult<Boolean> =
        helper.updateUserProfile(userId, dto)

    override suspend fun blockUser(userId: String): TaskResult<Boolean> = helper.blockUser(userId)

    /**
     * The request-body family begins here: these four calls answer SignInResponse, not
     * SignInResponseDTO, so the two families give results of different types.
     */
    override suspend fun userRegistration(body: UserRegistrationRequestBodyV2): TaskResult<SignInResponse> =
        helper.userRegistration(body)

    override suspend fun loginUsingEmailPassword(body: EmailOrUsernameBasedLoginRequestBody): TaskResult<SignInResponse> =
        helper.loginUsingEmailPassword(body)

    override suspend fun loginGuest(body: GuestBasedLoginRequestBody): TaskResult<SignInResponse> = helper.loginGuest(body)

    override suspend fun forgotPasswordReset(body: PasswordResetRequestBody): TaskResult<SignInResponse> =
        helper.forgotPasswordReset(body)

    /**
     * country is nullable, so the check can be made with only id and credentialType.
     */
    override suspend fun checkAlreadyRegisteredUser(
        id: String,
        credentialType: CredentialType,
        country: Alpha3Country?,
    ): TaskResult<AlreadyRegisteredUserResponse> = helper.checkAlreadyRegisteredUser(id, credentialType, country)
}
