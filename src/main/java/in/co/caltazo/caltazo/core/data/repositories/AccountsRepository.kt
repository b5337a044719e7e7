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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shared singleton that moves every account call onto Dispatchers.IO, so callers can invoke these
 * from the main thread. No method here retries, caches or inspects the TaskResult; failures reach
 * the caller exactly as the data source returns them.
 */
@Singleton
class AccountsRepository @Inject constructor(
    @RemoteDataSource private val dataSource: AccountsDataSource
) {
    suspend fun registerUsingMobileOtp(dto: MobileRegistrationDTO): TaskResult<SignInResponseDTO> = withContext(Dispatchers.IO) {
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

    /**
     * Success carries a Boolean, so callers must check that value as well as the TaskResult;
     * blockUser and updateUserProfile work the same way.
     */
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
     * isUsername tells the data source whether userId holds a username instead of an id.
     */
    suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User> = withContext(Dispatchers.IO) {
        dataSource.getUserProfile(userId, isUsername)
    }

    /**
     * Delegates to updateUserRefreshToken; the success value is an AccessTokenResponseDTO, not a
     * SignInResponseDTO like the login calls.
     */
    suspend fun updateRefreshToken(refreshAccessTokenRequestDTO: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO> = withContext(Dispatchers.IO) {
        dataSource.updateUserRefreshToken(refreshAccessTokenRequestDTO)
    }

    /**
     * page and limit are forwarded without bounds checks, so zero or negative values reach the
     * data source as given.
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
}
