/*
 * Runs each authentication request in viewModelScope and reports its progress through one LiveData
 * that the hosting activity observes. Each public request method first sets the shared loading
 * state, and the result handling then replaces it. A login result goes through onLoginResult,
 * which on success hands off to completeLogin. completeLogin stores the session, then registers
 * push, and only after that calls the callback with null. Registration reads the three UI state
 * objects filled in by the screens, so their required fields must be set before registerUser runs.
 */
package `in`.co.caltazo.caltazo.authentication

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment
import `in`.co.caltazo.caltazo.authentication.fragments.DpUploadListener
import `in`.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment
import `in`.co.caltazo.caltazo.authentication.fragments.SelectYourInterestsFragment
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.aws.S3Folder
import `in`.co.caltazo.caltazo.core.aws.S3Manager
import `in`.co.caltazo.caltazo.core.data.dto.MobileRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.dto.SignInResponseDTO
import `in`.co.caltazo.caltazo.core.data.dto.TruecallerRegistrationDTO
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.firebase.FCMService
import `in`.co.caltazo.caltazo.firebase.PushTokenManager
import kotlinx.coroutines.launch
import unnamed.getUserDetailsFragmentUiState
import javax.inject.Inject

/**
 * Shared ViewModel for the authentication screens.
 *
 * Holds the UI state of the entry, user details and interest selection screens and
 * publishes the state of the running request ([TaskResult.Loading] / [TaskResult.Success] /
 * [TaskResult.Error]). On a successful login it builds a [Session] from the
 * [SignInResponseDTO], stores it via [SessionRepository.loginSession], registers the
 * push token and subscribes the device to the user's interest topics.
 *
 * The callbacks receive `ErrorCode?`; null means success.
 */
@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    internal val accountsRepository: AccountsRepository,
    private val sessionRepository: SessionRepository,
    private val pushTokenManager: PushTokenManager,
) : ViewModel() {

    /**
     * These single instances are reused for every loading and success emission. LiveData still
     * notifies observers each time, because setting a value always dispatches, even when it is the
     * same object.
     */
    internal val loadingState = TaskResult.Loading<Any>()
    private val successState = TaskResult.Success(Unit)

    /**
     * The initial value is a success, so an observer that attaches before any request does not see
     * a loading state.
     */
    internal val requestStateLiveData by lazy { MutableLiveData<TaskResult<*>>(TaskResult.Success(Unit)) }
    val authEntryUiState: AuthenticationEntryFragment.UiState by lazy { AuthenticationEntryFragment.UiState() }
    val userDetailsUiState: GetUserDetailsFragment.UiState by lazy(getUserDetailsFragmentUiState)
    val selectInterestsUiState: SelectYourInterestsFragment.UiState by lazy { SelectYourInterestsFragment.UiState() }

    /**
     * This is a read-only view. The mutable LiveData is internal, so code elsewhere in the module
     * can still write to it.
     */
    val requestStateMonitor: LiveData<TaskResult<*>>
        get() = requestStateLiveData

    /**
     * Each login variant follows the same steps: publish loading, await the repository, then let
     * onLoginResult set the final state and call the callback. viewModelScope runs on the main
     * thread, so assigning value directly is allowed.
     */
    fun loginUsingEmailAndPassword(email: String, password: String, callback: (ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        onLoginResult(accountsRepository.loginUsingEmailAndPassword(email, password), callback)
    }

    fun loginUsingMobileAndOtpToken(mobileNumber: String, otpToken: String, callback: (ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        onLoginResult(accountsRepository.loginUsingMobileAndOtpToken(mobileNumber, otpToken), callback)
    }

    fun loginUsingMobileAndPassword(mobileNumber: String, password: String, callback: (ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        onLoginResult(accountsRepository.loginUsingMobileAndPassword(mobileNumber, password), callback)
    }

    fun loginUsingTruecaller(tcResolutionId: String, callback: (ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        onLoginResult(accountsRepository.loginUsingTruecaller(tcResolutionId), callback)
    }

    /**
     * Unlike the login methods, success here passes the resolved string to the callback and
     * creates no session. The state is always updated before the callback runs.
     */
    fun resolveTruecallerUserInfo(clientId: String, authorizationCode: String, codeVerifier: String, callback: (String?, ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        accountsRepository.resolveTruecallerUserInfo(clientId, authorizationCode, codeVerifier).also {
            when (it) {
                is TaskResult.Error -> {
                    requestStateLiveData.value = it
                    callback(null, it.errorCode)
                }
                is TaskResult.Loading -> {} // Ignored
                is TaskResult.Success -> {
                    requestStateLiveData.value = successState
                    callback(it.data, null)
                }
            }
        }
    }

    /**
     * Only the OTP and Truecaller methods build a registration. For any other auth method, the
     * loading state is cleared and the coroutine returns without calling the callback.
     */
    fun registerUser(callback: (ErrorCode?) -> Unit) = viewModelScope.launch {
        requestStateLiveData.value = loadingState
        val result = when (authEntryUiState.authMethod) {
            AuthenticationEntryFragment.UiState.AuthMethod.OTP -> registerUserUsingMobileOtp()
            AuthenticationEntryFragment.UiState.AuthMethod.TRUECALLER -> registerUserUsingTruecaller()
            else -> {
                requestStateLiveData.value = successState
                return@launch
            }
        }
        onLoginResult(result, callback)
    }

    /**
     * Uploads the picked display picture to the profile pictures folder; the listener continues
     * the registration with the uploaded bucket and key, or reports the error.
     */
    fun uploadDp(dpUploadListener: DpUploadListener) {
        // When no picture has been picked, this returns without touching the request state.
        val pickResponse = userDetailsUiState.dpPickResponse.value ?: return
        // Nothing in this method clears the loading state. hideProgressDialog is the public way to
        // reset it to success.
        showProgressDialog()
        S3Manager.uploadImageFile(
            dpUploadListener.fragment.requireContext(),
            pickResponse.uri,
            S3Folder.USER_PROFILE_PICS,
            dpUploadListener
        )
    }

    /**
     * Progress is expressed only as the shared request state, loading or success; observers decide
     * how to show it.
     */
    fun showProgressDialog() {
        requestStateLiveData.value = loadingState
    }

    fun hideProgressDialog() {
        requestStateLiveData.value = successState
    }

    /**
     * Requires mobileNumber, otpToken and the address value to be non-null. Otherwise the !!
     * operators throw inside the launched coroutine. The country is fixed to IND. The name is the
     * first and second parts joined by one space, e.g. ("A", "B") gives "A B".
     */
    internal suspend fun registerUserUsingMobileOtp(): TaskResult<SignInResponseDTO> {
        val firstAndLastName = userDetailsUiState.firstAndLastName
        val mobileRegistrationDTO = MobileRegistrationDTO(
            Alpha3Country.IND,
            authEntryUiState.mobileNumber!!,
            authEntryUiState.otpToken!!,
            "${firstAndLastName.first} ${firstAndLastName.second}",
            userDetailsUiState.profilePic,
            userDetailsUiState.referralCode,
            userDetailsUiState.address.value!!,
            selectInterestsUiState.selectedInterests,
            userDetailsUiState.canSendUpdatesOnWhatsApp,
        )
        return accountsRepository.registerUsingMobileOtp(mobileRegistrationDTO)
    }

    /**
     * This has the same preconditions as the OTP path, except that it needs tcResolutionId instead
     * of a mobile number and OTP token, and it sends no country.
     */
    internal suspend fun registerUserUsingTruecaller(): TaskResult<SignInResponseDTO> {
        val firstAndLastName = userDetailsUiState.firstAndLastName
        val truecallerRegistrationDTO = TruecallerRegistrationDTO(
            authEntryUiState.tcResolutionId!!,
            "${firstAndLastName.first} ${firstAndLastName.second}",
            userDetailsUiState.profilePic,
            userDetailsUiState.referralCode,
            userDetailsUiState.address.value!!,
            selectInterestsUiState.selectedInterests,
            userDetailsUiState.canSendUpdatesOnWhatsApp,
        )
        return accountsRepository.registerUsingTruecaller(truecallerRegistrationDTO)
    }

    internal suspend fun onLoginResult(result: TaskResult<SignInResponseDTO>, callback: (ErrorCode?) -> Unit) {
        when (result) {
            is TaskResult.Error -> {
                // An error with no code is reported as SOMETHING_WENT_WRONG. For example,
                // Error(null) reaches the callback as that code.
                val errorCode = result.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG
                // An unknown user is not a failure here; the caller continues with registration
                if (errorCode == ErrorCode.USER_NOT_FOUND) {
                    // In both error branches the callback runs before the request state changes.
                    // In this branch the state ends as success, not as the error.
                    callback(errorCode)
                    requestStateLiveData.value = successState
                    return
                }
                callback(errorCode)
                // The original error result is published, not one rebuilt from the defaulted code.
                requestStateLiveData.value = result
            }
            is TaskResult.Loading -> {} // Ignored
            is TaskResult.Success -> {
                // Every !! below has to hold. A response missing the data, primaryMobile,
                // hasBlueTick, interests or createdAt throws before any session is stored.
                val signInResponseDTO = result.data!!
                val user = signInResponseDTO.user
                Analytics.login(
                    user.id,
                    user.profilePic,
                    user.name,
                    user.primaryMobile!!,
                    user.hasBlueTick!!,
                    user.interests!!,
                    user.createdAt!!,
                )
                // The success is published only briefly, since completeLogin immediately switches
                // back to loading while the session is saved.
                requestStateLiveData.value = result
                completeLogin(signInResponseDTO, callback)
            }
        }
    }

    internal suspend fun completeLogin(signInResponseDTO: SignInResponseDTO, callback: (ErrorCode?) -> Unit) {
        requestStateLiveData.value = loadingState
        // The Session is stamped with the current time and true. The same object is used
        // afterwards for the push topic subscription.
        val tempSessionObject = Session(
            signInResponseDTO.user.id,
            true,
            AccessTokenType.valueOf(signInResponseDTO.accessToken.tokenType),
            signInResponseDTO.user,
            signInResponseDTO.accessToken.accessToken,
            signInResponseDTO.accessToken.refreshToken,
            signInResponseDTO.accessToken.accessTokenExpiresAt,
            signInResponseDTO.accessToken.refreshTokenExpiresAt,
            System.currentTimeMillis(),
        )
        sessionRepository.loginSession(tempSessionObject).also {
            when (it) {
                is TaskResult.Error -> {
                    requestStateLiveData.value = it
                    callback(it.errorCode ?: ErrorCode.SOMETHING_WENT_WRONG)
                }
                is TaskResult.Loading -> {} // Ignored
                is TaskResult.Success -> {
                    // Success is published before push registration, but callback(null) waits
                    // until registerPushTokenAndSubscribe returns. If that call throws, the
                    // callback is never reached.
                    requestStateLiveData.value = it
                    registerPushTokenAndSubscribe(tempSessionObject)
                    callback(null)
                }
            }
        }
    }

    /**
     * Registers the device push token and subscribes the device to the FCM topics
     * of the session user's interests.
     */
    private suspend fun registerPushTokenAndSubscribe(tempSessionObject: Session) {
        pushTokenManager.registerUserPushToken()
        // The user's interests are copied into a new ArrayList. A null interests list throws here,
        // after the session is already stored.
        FCMService.subscribeDeviceToTopics(ArrayList<String>().apply { addAll(tempSessionObject.user.interests!!) })
    }

    /**
     * Called from the activity's onDestroy. It detaches every observer owned by owner from the
     * request state and from the user details state.
     */
    fun removeAllObservers(owner: LifecycleOwner) {
        userDetailsUiState.removeObservers(owner)
        requestStateLiveData.removeObservers(owner)
    }
}
