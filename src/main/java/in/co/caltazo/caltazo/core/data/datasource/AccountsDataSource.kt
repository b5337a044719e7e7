package `in`.co.caltazo.caltazo.core.data.datasource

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

/**
 * Most calls here return a nullable TaskResult with a nullable payload, so callers must handle a
 * null result as well as a null value inside it. Only registerUsingTruecaller,
 * newAccessTokenUsingRefreshToken and resolveTruecallerUserInfo return a non-null TaskResult.
 */
interface AccountsDataSource {

    /**
     * The TaskResult itself is non-null here, unlike the other sign-in calls. The
     * SignInResponseDTO inside it can still be null.
     */
    suspend fun registerUsingTruecaller(
        dto: TruecallerRegistrationDTO,
    ): TaskResult<SignInResponseDTO?>

    /**
     * The return is nullable at two levels, so callers need separate null checks for the
     * TaskResult and for the SignInResponseDTO it carries.
     */
    suspend fun registerUsingMobileOtp(
        dto: MobileRegistrationDTO
    ): TaskResult<SignInResponseDTO?>?

    suspend fun loginUsingEmailAndPassword(
        dto: EmailPasswordLoginDTO
    ): TaskResult<SignInResponseDTO?>?

    suspend fun loginUsingMobileOtp(
        mobileLoginDTO: MobileLoginDTO
    ): TaskResult<SignInResponseDTO?>?

    suspend fun loginUsingMobileAndPassword(
        dto: MobilePasswordLoginDTO
    ): TaskResult<SignInResponseDTO?>?

    suspend fun loginUsingTruecaller(tcResolutionId: String): TaskResult<SignInResponseDTO?>?

    suspend fun newAccessTokenUsingRefreshToken(refreshAccessTokenRequestDTO: RefreshAccessTokenRequestDTO): TaskResult<AccessTokenResponseDTO?>

    /**
     * The result is a non-null TaskResult holding a nullable String. The three arguments are
     * passed as separate strings, so their order matters at every call site.
     */
    suspend fun resolveTruecallerUserInfo(
        clientId: String,
        authorizationCode: String,
        codeVerifier: String,
    ): TaskResult<String?>

    /**
     * Only the request DTO is passed and no user id, unlike updateUserProfile.
     */
    suspend fun changeUserPrimaryMobile(changeMobileRequestDTO: ChangeMobileRequestDTO): TaskResult<String?>?

    suspend fun changeUserPrimaryEmail(changeEmailRequestDTO: ChangeEmailRequestDTO): TaskResult<String?>?

    suspend fun changeUsername(newUsername: String): TaskResult<Boolean?>?

    suspend fun getUserProfile(userId: String, isUsername: Boolean): TaskResult<User?>?

    suspend fun searchUser(
        queryText: String,
        page: Int,
        limit: Int
    ): TaskResult<List<User?>?>?

    suspend fun getReferralCode(): TaskResult<String>?

    suspend fun createReferral(
        referralCode: String
    ): TaskResult<Referral?>?

    suspend fun updateUserProfile(userId: String, dto: UpdateProfileDTO): TaskResult<Boolean>?

    suspend fun blockUser(userId: String): TaskResult<Boolean?>?

}
