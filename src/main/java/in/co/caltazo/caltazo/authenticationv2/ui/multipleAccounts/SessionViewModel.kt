/*
 * Keeps the signed-in sessions for the multiple-accounts screens and exposes them as LiveData: the
 * active session, its user, the list of all sessions, and one request state shared by every
 * operation. Each operation sets that state to Loading, asks SessionRepository, and maps the
 * returned TaskResult onto Error, Loading or Success. On success it updates the session LiveData
 * and runs side effects such as analytics calls, FCM topic unsubscription and Firebase token
 * deletion. The constructor, both logout methods and the token check use runBlocking and finish
 * before returning. The other operations run in viewModelScope and report later.
 */
package `in`.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.api.volley.FirebaseTokenManagerAPI
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.enums.UserType
import `in`.co.caltazo.caltazo.core.data.models.SessionV2
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.request.RefreshAccessTokenRequestBody
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.feed.FeedPostAnalyticsManager
import `in`.co.caltazo.caltazo.firebase.FCMService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ActiveSessionAccessor
import unnamed.ErrorMessages
import unnamed.TokenRefreshTask

/**
 * Every method assigns LiveData values directly, so each must be called on the main thread.
 * Methods returning LiveData<Boolean> create a new status holder per call, separate from the
 * shared request state.
 */
@HiltViewModel
class SessionViewModel @Inject constructor(val sessionRepository : SessionRepository,
                                           private val firebaseTokenManagerAPI: FirebaseTokenManagerAPI,
                                           private val accountsRepository: AccountsRepository
): ViewModel() {
    /**
     * Filled only by getAllSessions, with each repository session converted by toSessionV2.
     * Outside code reads it only through sessionsLiveData.
     */
    private val sessionsListLiveData by lazy {MutableLiveData<List<SessionV2>>()}

    /**
     * Internal and mutable, so code in the same module can write it. Set by init,
     * switchActiveSession, updateActiveSession and updateActiveSessionUser.
     */
    internal val activeSessionLiveData by lazy { MutableLiveData<SessionV2>() }

    /**
     * Always assigned right after activeSessionLiveData, from that same session's user, so the two
     * stay paired.
     */
    internal val activeUserLiveData by lazy {MutableLiveData<User>()}

    /**
     * Shared by all operations, so a later call overwrites an earlier call's state and observers
     * see only the latest one.
     */
    internal val requestStateLiveData by lazy { MutableLiveData<TaskResult<Any?>>() }

    init {
        SessionViewModel::class.simpleName
        // runBlocking makes the constructor wait for the repository, so on success activeSession
        // already holds a value before any observer attaches. This blocks the thread that creates
        // the ViewModel.
        runBlocking {
            val sessionResult = sessionRepository.getActiveSession()
            if (sessionResult is TaskResult.Error) {
                requestStateLiveData.value = TaskResult.Error(sessionResult.errorCode, ErrorMessages.getMessageForErrorResponse(sessionResult.errorCode,sessionResult))
            } else if (sessionResult is TaskResult.Loading) {
                requestStateLiveData.value = TaskResult.Loading()
            } else if (sessionResult is TaskResult.Success) {
                // A Success whose data is null throws here, as do the other !! unwraps in this
                // class.
                activeSessionLiveData.value = sessionResult.data!!.toSessionV2()
                activeUserLiveData.value = activeSessionLiveData.value!!.user
                // The Success state carries the repository's own session object, not the converted
                // SessionV2.
                requestStateLiveData.value = TaskResult.Success(sessionResult.data)
            }
        }
    }


    /**
     * Returns at once; the list and the final state arrive when the coroutine resumes after the
     * repository call.
     */
    fun getAllSessions() {
        requestStateLiveData.value = TaskResult.Loading()
        viewModelScope.launch {
            when (val sessionResult = sessionRepository.getAllSessions()) {
                is TaskResult.Error -> {
                    requestStateLiveData.value = TaskResult.Error(sessionResult.errorCode, ErrorMessages.getMessageForErrorResponse(sessionResult.errorCode,sessionResult))
                }
                is TaskResult.Loading -> {
                    requestStateLiveData.value = TaskResult.Loading()
                }
                is TaskResult.Success -> {
                    // The Success state keeps the raw repository list, while the LiveData gets the
                    // converted one.
                    sessionsListLiveData.value = sessionResult.data!!.map { it.toSessionV2() }
                    requestStateLiveData.value = TaskResult.Success(sessionResult.data)
                }
            }
        }
    }


    /**
     * Blocks until finished, so the returned LiveData already holds true or false when the caller
     * receives it. Sessions are read first; if that read fails or is still loading, no logout is
     * attempted.
     */
    fun logoutAllSessions(): LiveData<Boolean> {
        val logoutAllStatus = MutableLiveData<Boolean>()
        requestStateLiveData.value = TaskResult.Loading()
        runBlocking {
            val sessionResult = sessionRepository.getAllSessions()
            if (sessionResult is TaskResult.Error) {
                logoutAllStatus.value = false
                requestStateLiveData.value = TaskResult.Error(sessionResult.errorCode, ErrorMessages.getMessageForErrorResponse(sessionResult.errorCode,sessionResult))
            } else if (sessionResult is TaskResult.Loading) {
                logoutAllStatus.value = false
                requestStateLiveData.value = TaskResult.Loading()
            } else if (sessionResult is TaskResult.Success) {
                when (val result = sessionRepository.logoutAllSessions()) {
                    is TaskResult.Error -> {
                        logoutAllStatus.value = false
                        requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages.getMessageForErrorResponse(result.errorCode,result))
                    }
                    is TaskResult.Loading -> {
                        logoutAllStatus.value = false
                        requestStateLiveData.value = TaskResult.Loading()
                    }
                    is TaskResult.Success -> {
                        // Uses the session list read before logout and unsubscribes the device
                        // from each session's category topic. Each category is rebuilt from its
                        // numeric code, and null is passed as the second argument, whereas
                        // logoutCurrentSession passes the category string code.
                        sessionResult.data!!.map { it.toSessionV2() }.forEach {
                            FCMService.unSubscribeDeviceFromTopic(
                                UserCategory.fromNumericCode(it.userCategory.categoryNumericCode),
                                null
                            )
                        }

                        // Analytics, the feed analytics set and the tokens for this instance are
                        // cleared only after the repository logout succeeded.
                        MixpanelAnalytics.logoutAll(true)
                        FeedPostAnalyticsManager.clearSet()
                        firebaseTokenManagerAPI.deleteAllTokenWithCurrentInstance()
                        logoutAllStatus.value = true
                        requestStateLiveData.value = TaskResult.Success(true)
                    }
                }
            }
        }
        return logoutAllStatus
    }

    /**
     * Blocking like logoutAllSessions. On success the result holds the session just logged out.
     * The shared state then passes to updateActiveSession, which loads whichever session the
     * repository now reports as active.
     */
    fun logoutCurrentSession(): LiveData<Boolean> {
        val logoutCurrentSessionStatus = MutableLiveData<Boolean>()
        requestStateLiveData.value = TaskResult.Loading()
        runBlocking {
            when (val result = sessionRepository.logoutCurrentSession()) {
                is TaskResult.Error -> {
                    logoutCurrentSessionStatus.value = false
                    requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages.getMessageForErrorResponse(result.errorCode,result))
                }
                is TaskResult.Loading -> {
                    logoutCurrentSessionStatus.value = false
                    requestStateLiveData.value = TaskResult.Loading()
                }
                is TaskResult.Success -> {
                    // Passes true for any user type other than GUEST.
                    MixpanelAnalytics.logout(result.data!!.toSessionV2().userType != UserType.GUEST)
                    FeedPostAnalyticsManager.clearSet()
                    firebaseTokenManagerAPI.deleteTokenForUser()
                    FCMService.unSubscribeDeviceFromTopic(result.data.toSessionV2().userCategory,
                        result.data.toSessionV2().userCategory.categoryStringCode
                    )
                    logoutCurrentSessionStatus.value = true
                    updateActiveSession()
                }
            }
        }
        return logoutCurrentSessionStatus
    }

    /**
     * Runs asynchronously, so the returned LiveData stays empty until the repository answers. On
     * success the LiveData take the argument itself rather than a fresh read from the repository.
     */
    fun switchActiveSession(sessionToSwitch : SessionV2): LiveData<Boolean> {
        val switchAccountStatus = MutableLiveData<Boolean>()
        requestStateLiveData.value = TaskResult.Loading()
        viewModelScope.launch {
            when(val result = sessionRepository.markSessionAsActive(sessionToSwitch.toSession())) {
                is TaskResult.Error -> {
                    switchAccountStatus.value = false
                    requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages.getMessageForErrorResponse(result.errorCode,result))
                }
                is TaskResult.Loading -> {
                    switchAccountStatus.value = false
                    requestStateLiveData.value = TaskResult.Loading()
                }
                is TaskResult.Success -> {
                    FeedPostAnalyticsManager.clearSet()
                    activeSessionLiveData.value = sessionToSwitch
                    activeUserLiveData.value = sessionToSwitch.user
                    // The user's id, name, verification flag, preferred sports and creation time
                    // must be non-null here; a missing email or category, which switchAccount does
                    // not use, is passed as empty or 0. By this point the repository has already
                    // marked the session active.
                    MixpanelAnalytics.switchAccount(
                        sessionToSwitch.user._id!!,
                        sessionToSwitch.user.profilePic,
                        sessionToSwitch.user.name!!,
                        sessionToSwitch.user.email.orEmpty(),
                        sessionToSwitch.user.primaryMobile,
                        sessionToSwitch.user.isUserAccountVerified!!,
                        sessionToSwitch.user.category ?: 0,
                        sessionToSwitch.user.preferredSports!!,
                        sessionToSwitch.user.createdAt!!
                    )

                    switchAccountStatus.value = true
                    requestStateLiveData.value = TaskResult.Success(sessionToSwitch)
                }
            }
        }
        return switchAccountStatus
    }




    /**
     * Same mapping as the constructor, but without blocking. logoutCurrentSession calls it to pick
     * up the session that replaced the logged-out one.
     */
    fun updateActiveSession() {
        requestStateLiveData.value = TaskResult.Loading()
        viewModelScope.launch {
            when(val result = sessionRepository.getActiveSession()) {
                is TaskResult.Error -> {
                    requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages.getMessageForErrorResponse(result.errorCode, result))
                }
                is TaskResult.Loading -> {
                    requestStateLiveData.value = TaskResult.Loading()
                }
                is TaskResult.Success -> {
                    activeSessionLiveData.value = result.data!!.toSessionV2()
                    activeUserLiveData.value = activeSessionLiveData.value!!.user
                    requestStateLiveData.value = TaskResult.Success(result.data)
                }
            }
        }
    }

    /**
     * Reads the active session from the repository, not from activeSessionLiveData, swaps in the
     * given user and writes it back. The LiveData change only after updateSession succeeds, so a
     * failed write leaves them showing the old user.
     */
    fun updateActiveSessionUser(user : User): LiveData<Boolean> {
        val userUpdateStatus = MutableLiveData<Boolean>()
        requestStateLiveData.value = TaskResult.Loading()
        viewModelScope.launch {
            when(val result = sessionRepository.getActiveSession()) {
                is TaskResult.Error ->  {
                    userUpdateStatus.value = false
                    requestStateLiveData.value = TaskResult.Error(result.errorCode, ErrorMessages.getMessageForErrorResponse(result.errorCode,result))
                }
                is TaskResult.Loading -> {
                    userUpdateStatus.value = false
                    requestStateLiveData.value = TaskResult.Loading()
                }
                is TaskResult.Success -> {
                    val sessionToUpdate = result.data!!.toSessionV2()
                    sessionToUpdate.user = user
                    // The modified SessionV2 is converted back with toSession because the
                    // repository takes that type.
                    val updateResult = sessionRepository.updateSession(sessionToUpdate.toSession())
                    if (updateResult is TaskResult.Error) {
                        userUpdateStatus.value = false
                        requestStateLiveData.value = TaskResult.Error(updateResult.errorCode, ErrorMessages.getMessageForErrorResponse(updateResult.errorCode, updateResult))
                    } else if (updateResult is TaskResult.Loading) {
                        userUpdateStatus.value = false
                        requestStateLiveData.value = TaskResult.Loading()
                    } else if (updateResult is TaskResult.Success) {
                        activeSessionLiveData.value = sessionToUpdate
                        activeUserLiveData.value = sessionToUpdate.user
                        userUpdateStatus.value = true
                        requestStateLiveData.value = TaskResult.Success(sessionToUpdate)
                    }
                }
            }
        }

        return userUpdateStatus
    }

    /**
     * Does nothing until the active session has been loaded into activeSession, or when the
     * session from ActiveSessionAccessor is not active.
     */
    fun validationOfActiveSessionAccessToken() {
        if (activeSession.value == null) return
        if (ActiveSessionAccessor.getActiveSession(this).isActive) {
            val activeSession = ActiveSessionAccessor.getActiveSession(this)
            // Refresh when the access token expires within the next hour
            if ((activeSession.accessTokenExpiresAt - 1000*60*60L) < System.currentTimeMillis()) {
                // 1000*60*60L is 3,600,000 ms. A token expiring 30 minutes from now gives a time
                // 30 minutes in the past, which is less than now, so it refreshes. A token
                // expiring in two hours gives a time one hour ahead and is skipped.
                val refreshAccessTokenRequestBody = RefreshAccessTokenRequestBody(activeSession.refreshToken)
                requestStateLiveData.value = TaskResult.Loading()
                // Runs the refresh task with the session's refresh token to completion on the
                // calling thread. The shared state has already been set to Loading at this point.
                runBlocking(block = TokenRefreshTask(this@SessionViewModel, refreshAccessTokenRequestBody, null) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    /**
     * Read-only views of the mutable holders above, so observers cannot write them.
     */
    val activeSession : LiveData<SessionV2>
    get() = activeSessionLiveData

    val activeUser : LiveData<User>
    get() = activeUserLiveData

    /**
     * Uses a star projection because the Success payload differs per operation: a repository
     * session, a session list, true, or a SessionV2.
     */
    val requestStateMonitor : LiveData<TaskResult<*>> get() = requestStateLiveData

    /**
     * Empty until getAllSessions has succeeded at least once.
     */
    val sessionsLiveData : LiveData<List<SessionV2>> get() = sessionsListLiveData


}
