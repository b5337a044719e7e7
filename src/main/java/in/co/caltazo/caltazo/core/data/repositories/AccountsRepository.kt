/*
 * Gives callers one injected singleton for sign-in, registration, profile, search, blocking and
 * referral calls. Every call reaches the injected remote AccountsDataSource inside
 * withContext(Dispatchers.IO), handing its arguments on unchanged. Most calls return that source's
 * TaskResult without looking at it. A few overloads build request DTOs from plain strings and then
 * take the same path. Three methods wrap profile calls in LiveData that emits a loading state
 * before the result.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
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
import `in`.co.caltazo.caltazo.core.data.models.Referral
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.core.data.models.request.EmailOrUsernameBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.GuestBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.PasswordResetRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.UserRegistrationRequestBodyV2
import `in`.co.caltazo.caltazo.core.data.models.response.AlreadyRegisteredUserResponse
import `in`.co.caltazo.caltazo.core.data.models.response.SignInResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class AccountsRepository @Inject constructor(
    @RemoteDataSource val dataSource: AccountsDataSource
) {
    /**
     * Same pattern as every call below: the IO switch moves the data source's work off the
     * caller's dispatcher, so a coroutine on the main thread can call these directly.
     */
    suspend fun registerUsingMobileOtp(dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        // The labeled return only yields the value out of the withContext block; it behaves the
        // same as the bare final expression the other methods use.
        return@withContext dataSource.registerUsingMobileOtp(dto)
    }

    suspend fun registerUsingTruecaller(dto: TruecallerRegistrationDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.registerUsingTruecaller(dto)
    }

    suspend fun loginUsingMobileAndPassword(dto: MobilePasswordLoginDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.loginUsingMobileAndPassword(dto)
    }

    suspend fun loginUsingEmailAndPassword(dto: EmailPasswordLoginDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.loginUsingEmailAndPassword(dto)
    }

    suspend fun loginUsingMobileOtp(mobileLoginDTO: MobileLoginDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.loginUsingMobileOtp(mobileLoginDTO)
    }

    suspend fun loginUsingTruecaller(tcResolutionId: String): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.loginUsingTruecaller(tcResolutionId)
    }

    suspend fun changeUsername(newUsername: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        dataSource.changeUsername(newUsername)
    }

    suspend fun changeUserPrimaryEmail(changeEmailRequestDTO: ChangeEmailRequestDTO): TaskResult<String> = withContext(Dispatchers.IO) {
        dataSource.changeUserPrimaryEmail(changeEmailRequestDTO)
    }

    suspend fun changeUserPrimaryMobile(changeMobileRequestDTO: ChangeMobileRequestDTO): TaskResult<String> = withContext(Dispatchers.IO) {
        dataSource.changeUserPrimaryMobile(changeMobileRequestDTO)
    }

    /**
     * isUsername tells the data source how to read userId: getUserByUsername passes true with a
     * username, getUserById passes false with an id.
     */
    suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User> = withContext(Dispatchers.IO) {
        dataSource.getUserProfile(userId, isUsername)
    }

    /**
     * Delegates to newAccessTokenUsingRefreshToken; the success value is an AccessTokenResponseDTO,
     * not a SignInResponseDTO like the login calls.
     */
    suspend fun updateRefreshToken(refreshAccessTokenRequestDTO: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.newAccessTokenUsingRefreshToken(refreshAccessTokenRequestDTO)
    }

    /**
     * page and limit go to the data source unchecked, so zero or negative values are for it to
     * handle.
     */
    suspend fun searchUser(
        queryText: String,
        page: Int,
        limit: Int
    ): TaskResult<List<User>> = withContext(Dispatchers.IO) {
        dataSource.searchUser(queryText, page, limit)
    }

    suspend fun blockUser(userId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        dataSource.blockUser(userId)
    }

    suspend fun resolveTruecallerUserInfo(
        clientId: String,
        authorizationCode: String,
        codeVerifier: String,
    ): TaskResult<String> = withContext(Dispatchers.IO) {
        dataSource.resolveTruecallerUserInfo(clientId, authorizationCode, codeVerifier)
    }

    suspend fun createReferral(
        referralCode: String
    ): TaskResult<Referral> = withContext(Dispatchers.IO) {
        dataSource.createReferral(referralCode)
    }

    suspend fun updateUserProfile(
        userId: String,
        dto: UpdateProfileDTO
    ): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        dataSource.updateUserProfile(userId, dto)
    }

    suspend fun getReferralCode(): TaskResult<String> = withContext(Dispatchers.IO) {
        dataSource.getReferralCode()
    }

    /**
     * The referral code itself, or an empty string when it could not be loaded.
     */
    suspend fun getUserReferralCode(): String = getReferralCode().data ?: ""

    /**
     * Chosen by its two String parameters; it only packs them into EmailPasswordLoginDTO and runs
     * the DTO version above, so the IO switch happens there.
     */
    suspend fun loginUsingEmailAndPassword(email: String, password: String): TaskResult<SignInResponseDTO> =
        loginUsingEmailAndPassword(EmailPasswordLoginDTO(email, password))

    /**
     * The country is fixed to Alpha3Country.IND, so a number from another country has to go
     * through loginUsingMobileOtp with its own MobileLoginDTO.
     */
    suspend fun loginUsingMobileAndOtpToken(mobileNumber: String, otpToken: String): TaskResult<SignInResponseDTO> =
        loginUsingMobileOtp(MobileLoginDTO(mobileNumber, Alpha3Country.IND, otpToken))

    /**
     * Also fixes the country to IND and delegates to the DTO overload of the same name.
     */
    suspend fun loginUsingMobileAndPassword(mobileNumber: String, password: String): TaskResult<SignInResponseDTO> =
        loginUsingMobileAndPassword(MobilePasswordLoginDTO(mobileNumber, Alpha3Country.IND, password))

    /**
     * These four request-body calls return SignInResponse, a different type from the
     * SignInResponseDTO of the DTO-based logins, so their callers read a different result type.
     */
    suspend fun loginGuest(body: GuestBasedLoginRequestBody): TaskResult<SignInResponse> = withContext(Dispatchers.IO) {
        dataSource.loginGuest(body)
    }

    suspend fun loginUsingEmailPassword(body: EmailOrUsernameBasedLoginRequestBody): TaskResult<SignInResponse> = withContext(Dispatchers.IO) {
        dataSource.loginUsingEmailPassword(body)
    }

    suspend fun forgotPasswordReset(body: PasswordResetRequestBody): TaskResult<SignInResponse> = withContext(Dispatchers.IO) {
        dataSource.forgotPasswordReset(body)
    }

    suspend fun userRegistration(body: UserRegistrationRequestBodyV2): TaskResult<SignInResponse> = withContext(Dispatchers.IO) {
        dataSource.userRegistration(body)
    }

    /**
     * An unknown id answers the USER_NOT_FOUND error.
     */
    suspend fun checkAlreadyRegisteredUser(
        id: String,
        credentialType: CredentialType,
        country: Alpha3Country? = null,
    ): TaskResult<AlreadyRegisteredUserResponse> = withContext(Dispatchers.IO) {
        // country defaults to null and is forwarded as null when not given; how that is read is
        // left to the data source.
        dataSource.checkAlreadyRegisteredUser(id, credentialType, country)
    }

    /**
     * Only interests is set by name, so every other UpdateProfileDTO field keeps its declared
     * default; the call then goes through updateUserProfile.
     */
    suspend fun updateUserInterests(userId: String, interests: Set<String>): TaskResult<Boolean> =
        updateUserProfile(userId, UpdateProfileDTO(interests = interests))

    /**
     * The liveData block runs once the LiveData gains an active observer; Loading is emitted first
     * so observers can show progress, then the single TaskResult from getUserProfile with
     * isUsername false.
     */
    fun getUserById(userId: String): LiveData<TaskResult<User>> = liveData {
        emit(TaskResult.Loading())
        emit(getUserProfile(userId, false))
    }

    /**
     * Same as getUserById but reads the argument as a username.
     */
    fun getUserByUsername(username: String): LiveData<TaskResult<User>> = liveData {
        emit(TaskResult.Loading())
        emit(getUserProfile(username, true))
    }

    /**
     * Observers see Loading, then the Boolean TaskResult of updateUserProfile.
     */
    fun updateUser(userId: String, dto: UpdateProfileDTO): LiveData<TaskResult<Boolean>> = liveData {
        emit(TaskResult.Loading())
        emit(updateUserProfile(userId, dto))
    }
}
