/*
 * Drives the sign-in, guest, registration and password-reset screens from one ViewModel. It keeps
 * the mutable request bodies that successive screens fill in, runs repository calls in
 * viewModelScope, and reports to the UI through three LiveData streams: request state (loading,
 * error, success), the current authentication flow, and one-shot navigation events. Each
 * successful sign-in takes the same path: a SignInResponse goes to prepareSession, then
 * sessionRepository.loginSession, then postLoginSession for token and topic setup. After that the
 * flow becomes SIGN_IN_SUCCESS and a navigation event to the main activity is posted. Calls must
 * come in order: ensureAuthenticationFlow stores loginRequest.id before loginUsingEmailAndPassword
 * can run, and guestRequest needs a category and sports before loginGuest does anything.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.AuthenticationFlowEntryFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.CreateNewPasswordFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.ForgotPasswordFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.IdPasswordAuthenticationFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.SelectUserCategoryFragmentDirections
import `in`.co.caltazo.caltazo.authenticationv2.ui.fragments.SportsFlowType
import `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.toSession
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.data.enums.Alpha3Country
import `in`.co.caltazo.caltazo.core.data.enums.AuthenticationFlow
import `in`.co.caltazo.caltazo.core.data.enums.CredentialType
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.data.models.request.EmailOrUsernameBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.GuestBasedLoginRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.PasswordResetRequestBody
import `in`.co.caltazo.caltazo.core.data.models.request.UserRegistrationRequestBodyV2
import `in`.co.caltazo.caltazo.core.data.models.response.AlreadyRegisteredUserResponse
import `in`.co.caltazo.caltazo.core.data.models.response.SignInResponse
import `in`.co.caltazo.caltazo.core.data.models.validation.EmailValidationResponse
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.core.data.repositories.ValidationRepository
import `in`.co.caltazo.caltazo.firebase.FCMService
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ErrorMessages

/**
 * Hilt supplies the three repositories and the token API. The request bodies below live as long as
 * this instance, so a value one step writes, such as loginRequest.id or
 * registrationRequest.primaryEmail, is read by a later step.
 */
@HiltViewModel
class SharedAuthenticationViewModel @Inject constructor(
    private val validationRepository: ValidationRepository,
    private val accountsRepository: AccountsRepository,
    private val sessionRepository: SessionRepository,
    private val firebaseTokenManagerAPI: FirebaseTokenManagerAPI,
) : ViewModel() {

    /**
     * A single Loading instance is reused for most loading emissions, so observers get the same
     * object each time.
     */
    val loadingResult = TaskResult.Loading<Any>()

    /**
     * Tag for Log calls, taken from the class's simple name.
     */
    private val tag = SharedAuthenticationViewModel::class.simpleName

    /**
     * Built on first access and then filled in step by step. ensureAuthenticationFlow writes
     * primaryEmail, and registerUser sends the whole body once notValid() returns false.
     */
    val registrationRequest: UserRegistrationRequestBodyV2 by lazy {
        UserRegistrationRequestBodyV2()
    }

    /**
     * Navigation commands wrapped in Event. Writes go through getNavigationLiveData or directly
     * here, and observers read the read-only navigation property.
     */
    private val _navigation: MutableLiveData<Event<NavigationCommand>> by lazy {
        MutableLiveData<Event<NavigationCommand>>()
    }

    /**
     * The flow the user is in. submitUserCategorySelection branches on it, so it must be set
     * before the category screen submits.
     */
    private val authenticationFlowLiveData: MutableLiveData<Event<AuthenticationFlow>> by lazy {
        MutableLiveData<Event<AuthenticationFlow>>()
    }

    /**
     * The request state shown by whichever screen is active. It holds Loading, Error carrying a
     * code and message, or Success carrying the call's data.
     */
    private val requestStateMonitorLiveData: MutableLiveData<TaskResult<Any?>> by lazy {
        MutableLiveData<TaskResult<Any?>>()
    }

    init {
        // Seeding INITIATION means the flow value is non-null before any screen reads it. setValue
        // is legal here because the ViewModel is created on the main thread.
        authenticationFlowLiveData.value = Event(AuthenticationFlow.INITIATION)
    }

    /**
     * Returns the mutable stream so this class's methods can post commands. Outside readers use
     * the navigation property instead.
     */
    fun getNavigationLiveData(): MutableLiveData<Event<NavigationCommand>> {
        return _navigation
    }

    /**
     * Filled by the category and sports screens before loginGuest is called.
     */
    val guestRequest : GuestBasedLoginRequestBody by lazy {
        GuestBasedLoginRequestBody()
    }
    fun loginGuest(){
        // Returns without emitting any state when the category is missing or the sports list is
        // null or empty, so the screen gets no error for that case.
        if(guestRequest.userCategory == null || guestRequest.preferredSports.isNullOrEmpty()) return

        // viewModelScope runs on the main dispatcher, which is why the branches below can assign
        // LiveData.value directly.
        viewModelScope.launch {
            when (val response = accountsRepository.loginGuest(guestRequest)) {
                is TaskResult.Error -> {
                    // A null errorCode is reported as the string "null", because toString is
                    // called on the safe-call result.
                    Analytics.loginError(response.errorCode?.code.toString())
                    requestStateMonitorLiveData.value = TaskResult.Error(
                        errorCode = response.errorCode,
                        errorMessage = ErrorMessages[response.errorCode, response]
                    )
                }

                is TaskResult.Loading -> {
                    requestStateMonitorLiveData.value = loadingResult
                }

                is TaskResult.Success -> {
                    // The cast throws ClassCastException if the data is not a SignInResponse, and
                    // category!! throws if the user has no category. Either one ends the coroutine
                    // before any state is set.
                    val data = response.data as SignInResponse
                    Analytics.loginSuccess(data.userType, data.user.category!!)

                    val signInResponse = response.data
                    // The sign-in result is turned into a SessionV2 and then stored by the session
                    // repository. Token registration, topic subscription and navigation run only
                    // if that store succeeds.
                    val sessionV2 = prepareSession(signInResponse)
                    val result = sessionRepository.loginSession(sessionV2.toSession())
                    when (result) {
                        is TaskResult.Error -> {
                            requestStateMonitorLiveData.value = TaskResult.Error(
                                errorCode = result.errorCode,
                                errorMessage = ErrorMessages[result.errorCode, result]
                            )

                        }

                        is TaskResult.Loading -> {
                            requestStateMonitorLiveData.value = loadingResult
                        }

                        is TaskResult.Success -> {
                            // Post-login setup runs before the flow is marked SIGN_IN_SUCCESS and
                            // before the success and navigation events are posted.
                            postLoginSession(sessionV2)
                            authenticationFlowLiveData.value =
                                Event(AuthenticationFlow.SIGN_IN_SUCCESS)
                            requestStateMonitorLiveData.value = TaskResult.Success(response.data)
                            val direction =
                                SelectUserCategoryFragmentDirections.actionSelectUserCategoryToMainActivity()
                            // The guest path starts navigation from the category screen's
                            // directions, because that screen leads into the guest login.
                            getNavigationLiveData().value = Event(NavigationCommand.ToDirection(direction))
                        }
                    }

                }
            }
        }
    }

    /**
     * id is set by ensureAuthenticationFlow once the account is found to be registered and active.
     * password is set by loginUsingEmailAndPassword.
     */
    val loginRequest: EmailOrUsernameBasedLoginRequestBody by lazy {
        EmailOrUsernameBasedLoginRequestBody()
    }

    /**
     * The password is stored on the shared body first, and then both fields are checked. Example:
     * reaching this screen without ensureAuthenticationFlow leaves id null, so the call only logs
     * and returns with no state change.
     */
    fun loginUsingEmailAndPassword(password: String) {
        loginRequest.password = password
        val id = loginRequest.id
        val password1 = loginRequest.password
        if (id.isNullOrEmpty() || password1.isNullOrEmpty()) {
            Log.d(tag, "loginUsingEmailAndPassword: id or password is null")
            return
        }
        // Loading is posted before the coroutine starts, so the screen shows progress at once.
        requestStateMonitorLiveData.value = loadingResult

        viewModelScope.launch {


            when (val response = accountsRepository.loginUsingEmailPassword(loginRequest)) {
                is TaskResult.Error -> {
                    Analytics.loginError(response.errorCode?.code.toString())
                    // Unlike the other error branches, this one forwards the repository's Error
                    // unchanged instead of rebuilding its message with ErrorMessages.
                    requestStateMonitorLiveData.value = response
                }

                is TaskResult.Loading -> {
                    requestStateMonitorLiveData.value = loadingResult
                }

                is TaskResult.Success -> {
                    val data = response.data as SignInResponse
                    Analytics.loginSuccess(data.userType, data.user.category!!)

                    val signInResponse = response.data
                    val sessionV2 = prepareSession(signInResponse)
                    val result = sessionRepository.loginSession(sessionV2.toSession())
                    when (result) {
                        is TaskResult.Error -> {
                            requestStateMonitorLiveData.value = TaskResult.Error(
                                errorCode = result.errorCode,
                                errorMessage = ErrorMessages[result.errorCode, result]
                            )

                        }

                        is TaskResult.Loading -> {
                            requestStateMonitorLiveData.value = loadingResult
                        }

                        is TaskResult.Success -> {

                            // The analytics login reads _id, name, email, category,
                            // preferredSports and createdAt with !!, so a null in any of them
                            // throws and stops the steps after it. A null isUserAccountVerified is
                            // sent as false.
                            MixpanelAnalytics.login(
                                signInResponse.user._id!!,
                                signInResponse.user.profilePic,
                                signInResponse.user.name!!,
                                signInResponse.user.email!!,
                                signInResponse.user.primaryMobile,
                                signInResponse.user.isUserAccountVerified
                                    ?: false,
                                signInResponse.user.category!!,
                                signInResponse.user.preferredSports!!,
                                signInResponse.user.createdAt!!
                            )

                            // Post-login setup runs first, then Success carrying the sign-in data,
                            // then the SIGN_IN_SUCCESS flow, then navigation from the password
                            // screen to the main activity.
                            postLoginSession(sessionV2)
                            requestStateMonitorLiveData.value = TaskResult.Success(response.data)
                            authenticationFlowLiveData.value =
                                Event(AuthenticationFlow.SIGN_IN_SUCCESS)
                            val direction =
                                IdPasswordAuthenticationFragmentDirections.actionEmailPasswordLoginToMainActivity()
                            getNavigationLiveData().value = Event(NavigationCommand.ToDirection(direction))
                        }
                    }
                }
            }
        }
    }

    val passwordRequest: PasswordResetRequestBody by lazy {
        PasswordResetRequestBody()
    }

    /**
     * A successful reset returns a SignInResponse, so resetting the password also signs the user
     * in and goes to the main activity from the create-new-password screen.
     */
    fun requestForgotPasswordReset(passwordResetRequestBody: PasswordResetRequestBody) {
        requestStateMonitorLiveData.value = loadingResult


        viewModelScope.launch {
            when (val response = accountsRepository.forgotPasswordReset(passwordResetRequestBody)) {
                is TaskResult.Error -> {
                    // Reset failures are reported to analytics by error code before the message is
                    // looked up.
                    Analytics.forgotPasswordError(response.errorCode?.code.toString())
                    requestStateMonitorLiveData.value = TaskResult.Error(
                        errorCode = response.errorCode,
                        errorMessage = ErrorMessages[response.errorCode, response]
                    )
                }

                is TaskResult.Loading -> {
                    requestStateMonitorLiveData.value = loadingResult
                }

                is TaskResult.Success -> {
                    Analytics.forgotPasswordSuccess()

                    // The cast smart-casts response.data to SignInResponse, so
                    // Success(response.data) below carries the same object.
                    val signInResponse = response.data as SignInResponse
                    val sessionV2 = prepareSession(signInResponse)
                    val result = sessionRepository.loginSession(sessionV2.toSession())
                    when (result) {
                        is TaskResult.Error -> {
                            requestStateMonitorLiveData.value = TaskResult.Error(
                                errorCode = result.errorCode,
                                errorMessage = ErrorMessages[result.errorCode, result]
                            )

                        }

                        is TaskResult.Loading -> {
                            requestStateMonitorLiveData.value = loadingResult
                        }

                        is TaskResult.Success -> {

                            // Same analytics login call as in the email path, with the same
                            // non-null requirements.
                            MixpanelAnalytics.login(
                                signInResponse.user._id!!,
                                signInResponse.user.profilePic,
                                signInResponse.user.name!!,
                                signInResponse.user.email!!,
                                signInResponse.user.primaryMobile,
                                signInResponse.user.isUserAccountVerified
                                    ?: false,
                                signInResponse.user.category!!,
                                signInResponse.user.preferredSports!!,
                                signInResponse.user.createdAt!!
                            )

                            postLoginSession(sessionV2)
                            authenticationFlowLiveData.value =
                                Event(AuthenticationFlow.SIGN_IN_SUCCESS)
                            requestStateMonitorLiveData.value = TaskResult.Success(response.data)
                            val direction =
                                CreateNewPasswordFragmentDirections.actionCreateNewPasswordFragmentToMainActivity()
                            getNavigationLiveData().value = Event(NavigationCommand.ToDirection(direction))
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after a session is stored. Every user type except GUEST gets its device token
     * registered. Every category except SPONSOR is subscribed to its preferred sports' topics. All
     * sessions are subscribed to their category topic. Example: a GUEST whose category is not
     * SPONSOR skips token registration but gets both kinds of topic subscription.
     */
    private fun postLoginSession(sessionV2: SessionV2) {
        if (sessionV2.userType != UserType.GUEST) {
            firebaseTokenManagerAPI.registerUserWithToken()
        }
        if (sessionV2.userCategory != UserCategory.SPONSOR) {
            // The preferred sports are copied into a new ArrayList before being handed to
            // FCMService.
            val tmpSports: ArrayList<String> = ArrayList()
            tmpSports.addAll(sessionV2.user.preferredSports)
            FCMService.subscribeDeviceToSportsTopic(tmpSports)
        }
        // The category topic is built from the category itself and its categoryStringCode.
        FCMService.subscribeDeviceToTopic(
            sessionV2.userCategory,
            sessionV2.userCategory.categoryStringCode
        )
    }

    /**
     * Maps a sign-in response to a SessionV2. valueOf throws IllegalArgumentException unless
     * tokenType exactly matches an AccessTokenType constant name. The !! after fromNumericCode
     * throws if the category is null or unknown. The current wall-clock time in milliseconds is
     * stored next to the token expiry values.
     */
    private fun prepareSession(signInResponse: SignInResponse) = SessionV2(
        signInResponse.user._id,
        signInResponse.user.active,
        AccessTokenType.valueOf(signInResponse.accessToken.tokenType),
        signInResponse.user,
        UserCategory.fromNumericCode(signInResponse.user.category!!)!!,
        signInResponse.accessToken.accessToken,
        signInResponse.accessToken.refreshToken,
        signInResponse.accessToken.accessTokenExpiresAt,
        signInResponse.accessToken.refreshTokenExpiresAt,
        System.currentTimeMillis(),
        signInResponse.userType
    )

    /**
     * Assigned only when ensureAuthenticationFlow finds a registered user. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var registeredUserResponse: AlreadyRegisteredUserResponse

    /**
     * Checks whether the id is already registered and chooses the next step: the password screen
     * for an active, unlocked account, or the registration flow for an unknown, valid email.
     * Loading is posted before the check starts.
     */
    fun ensureAuthenticationFlow(id: String, type: CredentialType) {
        requestStateMonitorLiveData.value = loadingResult


        viewModelScope.launch {
            when (val response =
                accountsRepository.checkAlreadyRegisteredUser(id, type)) {
                is TaskResult.Error -> {
                    // USER_NOT_FOUND means the id is free, so it leads toward registration rather
                    // than being shown as an error.
                    when (response.errorCode) {
                        ErrorCode.USER_NOT_FOUND -> {
                            //user not found proceed to registration
                            if (type == CredentialType.PRIMARY_EMAIL) {
                                // Only PRIMARY_EMAIL ids are copied into the registration body and
                                // validated. For other credential types this branch writes no
                                // state.
                                registrationRequest.primaryEmail = id
                                // The !! cannot fail here because primaryEmail was assigned on the
                                // line above.
                                val validationResult =
                                    validationRepository.validateEmail(registrationRequest.primaryEmail!!)
                                when (validationResult) {
                                    is TaskResult.Error -> {
                                        // Validation errors are passed to the screen unchanged.
                                        requestStateMonitorLiveData.value = validationResult
                                    }
                                    is TaskResult.Loading -> {
                                        // A Loading result from validation is forwarded as-is, not
                                        // replaced with the shared loadingResult.
                                        requestStateMonitorLiveData.value = validationResult
                                    }
                                    is TaskResult.Success -> {
                                        val resultData =
                                            validationResult.data as EmailValidationResponse
                                        // For a valid email the flow becomes REGISTRATION, and
                                        // Success carries that flow Event itself. No navigation
                                        // event is posted here, unlike the registered-user path.
                                        if (resultData.isValid) {
                                            authenticationFlowLiveData.value =
                                                Event(AuthenticationFlow.REGISTRATION)
                                            requestStateMonitorLiveData.value =
                                                TaskResult.Success(authenticationFlowLiveData.value!!)
                                        } else {
                                            // An email the validator rejects becomes an
                                            // EMAIL_ADDRESS_INVALID error with a fixed message.
                                            requestStateMonitorLiveData.value = TaskResult.Error(
                                                ErrorCode.EMAIL_ADDRESS_INVALID,
                                                errorMessage = "email address is invalid."
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any error other than USER_NOT_FOUND gets its message looked up in
                            // ErrorMessages by code and response.
                            requestStateMonitorLiveData.value = TaskResult.Error(
                                errorCode = response.errorCode,
                                ErrorMessages[response.errorCode, response]
                            )
                        }
                    }
                }
                is TaskResult.Loading -> {
                    requestStateMonitorLiveData.value = loadingResult
                }
                is TaskResult.Success -> {
                    // Kept on the ViewModel so later screens can read the registered user's
                    // details.
                    registeredUserResponse =
                        response.data as AlreadyRegisteredUserResponse
                    // if user is already registered
                    // put navigation controller to log in fragment
                    if (registeredUserResponse.isUserAccountLocked) {
                        //show error here
                        requestStateMonitorLiveData.value = TaskResult.Error(
                            ErrorCode.USER_ACCOUNT_LOCKED,
                            errorMessage = "user account is locked"
                        )
                        // The lock check comes before the active check, so an account that is both
                        // locked and inactive reports USER_ACCOUNT_LOCKED.
                        return@launch
                    }
                    // An inactive account stops with USER_EMAIL_VERIFICATION_PENDING. Neither
                    // loginRequest.id nor the flow is changed.
                    if (!registeredUserResponse.active) {
                        //show error here
                        requestStateMonitorLiveData.value = TaskResult.Error(
                            ErrorCode.USER_EMAIL_VERIFICATION_PENDING,
                            errorMessage = "pending verification"
                        )
                        return@launch
                    }
                    // Saves the checked id so loginUsingEmailAndPassword passes its id check.
                    loginRequest.id = id
                    requestStateMonitorLiveData.value = TaskResult.Success(response.data)
                    authenticationFlowLiveData.value =
                        Event(AuthenticationFlow.LOGIN_REGISTERED_VERIFIED)
                    val direction =
                        AuthenticationFlowEntryFragmentDirections.actionEnsureAccountFragmentToEmailPasswordLogin()
                    // This path writes to the backing field directly. It is the same object
                    // getNavigationLiveData returns.
                    _navigation.value =
                        Event(NavigationCommand.ToDirection(direction))
                }
            }
        }
    }

    /**
     * Called from the password screen. It moves the flow to FORGOT_PASSWORD and opens the
     * forgot-password screen.
     */
    fun changeFlowToForgotPassword() {
        authenticationFlowLiveData.value =
            Event(AuthenticationFlow.FORGOT_PASSWORD)
        val direction =
            IdPasswordAuthenticationFragmentDirections.actionEmailPasswordLoginToForgotPasswordFragment()
        val navigationCommand =
            NavigationCommand.ToDirection(direction)
        getNavigationLiveData().value = Event(navigationCommand)

    }

    /**
     * Continues as a guest: the category screen comes next, then the sports.
     */
    fun changeFlowToGuestLogin() {
        // The flow is set before navigating, so submitUserCategorySelection later sends the
        // category screen to the sports picker and not to the registration details.
        authenticationFlowLiveData.value = Event(AuthenticationFlow.LOGIN_GUEST)
        val direction =
            AuthenticationFlowEntryFragmentDirections.actionEnsureAccountFragmentToSelectUserCategory()
        getNavigationLiveData().value = Event(NavigationCommand.ToDirection(direction))
    }

    /**
     * Goes back from the password screen to the entry screen with the flow set to REGISTRATION.
     */
    fun changeFlowToRegistration() {
        authenticationFlowLiveData.value = Event(AuthenticationFlow.REGISTRATION)
        val direction =
            IdPasswordAuthenticationFragmentDirections.actionEmailPasswordLoginToEnsureAuthenticationFlow()
        val navigationCommand =
            NavigationCommand.ToDirection(direction)
        getNavigationLiveData().value = Event(navigationCommand)
    }

    /**
     * Leaves the flow unchanged, so it stays FORGOT_PASSWORD.
     */
    fun navigateToCreateNewPassword() {
        val direction =
            ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToCreateNewPasswordFragment()
        val navigationCommand =
            NavigationCommand.ToDirection(direction)
        getNavigationLiveData().value = Event(navigationCommand)
    }

    /**
     * Does not set the flow. For the category submit to reach the registration details, the flow
     * must already be REGISTRATION, as ensureAuthenticationFlow sets it for a new valid email.
     */
    fun navigateToSelectUserCategory() {
        val direction =
            AuthenticationFlowEntryFragmentDirections.actionEnsureAccountFragmentToSelectUserCategoryForRegistration()
        val navigationCommand =
            NavigationCommand.ToDirection(direction)
        getNavigationLiveData().value = Event(navigationCommand)
    }

    fun onCategorySelectedForRegistration() {
        // Nothing happens until a category has been chosen on the registration body.
        if (registrationRequest.userCategory == null) return
        val direction =
            SelectUserCategoryFragmentDirections.actionSelectUserCategoryToEnterBasicDetails()
        val navigationCommand =
            NavigationCommand.ToDirection(direction)
        getNavigationLiveData().value = Event(navigationCommand)
    }

    /**
     * The category screen's submit: registration goes on to the basic details, while a guest first
     * picks sports (the picker then calls loginGuest).
     */
    fun submitUserCategorySelection() {
        // The current flow decides the next screen. A null value or any other flow, such as
        // INITIATION, does nothing.
        when (authenticationFlowLiveData.value?.peekContent()) {
            AuthenticationFlow.REGISTRATION -> onCategorySelectedForRegistration()
            // For guests the command is a SelectSportsMessage, not a ToDirection, so observers
            // must handle that command type as well.
            AuthenticationFlow.LOGIN_GUEST -> getNavigationLiveData().value = Event(SelectSportsMessage(SportsFlowType.DISPLAY_ALL_SPORTS))
            else -> {}
        }
    }

    /**
     * Nothing is sent when notValid() reports the registration body incomplete.
     */
    fun registerUser() {
        if (registrationRequest.notValid()) return
        viewModelScope.launch {
            // A new Loading instance is posted here instead of the shared loadingResult.
            requestStateMonitorLiveData.value = TaskResult.Loading<Any>()
            when (val response = accountsRepository.userRegistration(registrationRequest)) {
                is TaskResult.Error -> {
                    // The first sport's code is reported, or null when sports is null or empty.
                    // Example: an empty sports list sends null. userCategory!! throws if no
                    // category was set.
                    Analytics.signUpError(
                        registrationRequest.userCategory!!.categoryNumericCode,
                        registrationRequest.sports?.let { if (it.isEmpty()) null else it.first().sportCode },
                        response.errorCode?.code.toString()
                    )
                    requestStateMonitorLiveData.value = response
                }

                is TaskResult.Loading -> {
                    requestStateMonitorLiveData.value = response
                }

                is TaskResult.Success -> {
                    // The cast smart-casts response.data to SignInResponse for the rest of this
                    // branch.
                    Analytics.signUpSuccess((response.data as SignInResponse).user.category!!,(response.data).user.primarySport)
                    val sessionV2 = prepareSession(response.data)
                    // The new account's session is stored before any post-login setup. If that
                    // fails, only the sign-up error is sent to analytics.
                    val sessionLoginResponse = sessionRepository.loginSession(sessionV2.toSession()); when (sessionLoginResponse) {
                        is TaskResult.Error -> {
                            Analytics.signUpError(
                                sessionV2.userCategory.categoryNumericCode,
                                sessionV2.user.primarySport,
                                sessionLoginResponse.errorCode?.code.toString()
                            )
                        }

                        is TaskResult.Loading -> {
                        }

                        is TaskResult.Success -> {
                            postLoginSession(sessionV2)
                            // Sign-up analytics reads several user fields with !!, so a null in
                            // _id, name, email, category, preferredSports or createdAt throws
                            // before the flow and navigation updates.
                            MixpanelAnalytics.signup(
                                (response.data).user._id!!,
                                (response.data).user.name!!,
                                (response.data).user.email!!,
                                (response.data).user.primaryMobile,
                                (response.data).user.isUserAccountVerified ?: false,
                                (response.data).user.category!!,
                                (response.data).user.preferredSports!!,
                                (response.data).user.createdAt!!
                            )
                            authenticationFlowLiveData.value =
                                Event(AuthenticationFlow.SIGN_IN_SUCCESS)
                            val direction =
                                GetUserRegistrationDetailsFragmentDirections.actionEnterBasicDetailsToMainActivity()
                            val navigationCommand =
                                NavigationCommand.ToDirection(direction)
                            getNavigationLiveData().value = Event(navigationCommand)
                        }
                    }
                    // Both results are posted in turn, and the value left on the stream is the
                    // registration response.
                    requestStateMonitorLiveData.value = sessionLoginResponse
                    requestStateMonitorLiveData.value = response
                }
            }
        }
    }

    /**
     * Read-only views built by upcasting the mutable streams, so screens can observe but not post.
     */
    val authenticationFlow get() = authenticationFlowLiveData as LiveData<Event<AuthenticationFlow>>

    val navigation get() = getNavigationLiveData() as LiveData<Event<NavigationCommand>>

    /**
     * Exposed as TaskResult<out Any> so observers read results without setting them.
     */
    val requestStateMonitor get() = requestStateMonitorLiveData as LiveData<TaskResult<out Any>>

    /**
     * Returns a LiveData that emits false when the mobile number is free and true when it is
     * already registered. It also posts progress and errors on the shared request stream.
     */
    fun isMobileAlreadyRegistered(
        primaryMobile: String,
        country: Alpha3Country
    ): LiveData<Boolean> {
        // The liveData builder block runs only once the returned LiveData has an active observer,
        // and it runs on the main thread, so setting value inside it is allowed.
        return liveData {
            requestStateMonitorLiveData.value = loadingResult
            when (val response = accountsRepository.checkAlreadyRegisteredUser(
                primaryMobile,
                CredentialType.PRIMARY_MOBILE,
                country
            )) {
                is TaskResult.Error -> {
                    when (response.errorCode) {
                        ErrorCode.USER_NOT_FOUND -> {
                            //good to go
                            emit(false)
                        }
                        else -> {
                            requestStateMonitorLiveData.value = TaskResult.Error(
                                errorCode = response.errorCode,
                                errorMessage = ErrorMessages[response.errorCode, response]
                            )
                            // For any error except USER_NOT_FOUND, nothing is emitted and the
                            // block ends after posting the error.
                            return@liveData
                        }
                    }
                    // Only USER_NOT_FOUND reaches this point and clears the loading state with
                    // Success(Unit).
                    requestStateMonitorLiveData.value =
                        TaskResult.Success(Unit)
                }
                is TaskResult.Loading -> {
                    // In this branch the returned LiveData emits nothing.
                    requestStateMonitorLiveData.value = loadingResult
                }
                is TaskResult.Success -> {
                    // The caller receives true, while the request stream shows
                    // MOBILE_ALREADY_TAKEN with the number in the message.
                    emit(true)
                    requestStateMonitorLiveData.value = TaskResult.Error(
                        errorCode = ErrorCode.MOBILE_ALREADY_TAKEN,
                        errorMessage = "mobile $primaryMobile is already registered"
                    )
                }
            }
        }
    }

    /**
     * Wraps any direction from a caller into the same navigation event stream the flow methods
     * use.
     */
    fun navigate(navDirections: NavDirections){
        getNavigationLiveData().value = Event(NavigationCommand.ToDirection(navDirections))
    }

}
