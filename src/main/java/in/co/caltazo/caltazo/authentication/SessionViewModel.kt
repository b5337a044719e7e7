/*
 * Holds the active session and its user as LiveData and offers logout, reload and user-update
 * actions backed by SessionRepository. Construction loads both values synchronously, so
 * activeSession and activeUser already hold values once the view model exists; updateActiveSession
 * reloads them later on viewModelScope. Both logout methods end the session remotely, invalidate
 * the push token, run the shared cleanup in postLogoutSession and then clear both LiveData. Each
 * action that returns LiveData<Boolean> emits true on success or false on any exception. Errors
 * while loading are swallowed, which leaves the previous values in place.
 */
package `in`.co.caltazo.caltazo.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import `in`.co.caltazo.caltazo.core.app.MixpanelAnalytics
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository
import `in`.co.caltazo.caltazo.feed.FeedPostAnalyticsManager
import `in`.co.caltazo.caltazo.firebase.FCMService
import `in`.co.caltazo.caltazo.firebase.PushTokenManager

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@HiltViewModel
open class SessionViewModel @Inject constructor(
    internal val sessionRepository: SessionRepository,
    private val pushTokenManager: PushTokenManager,
    internal val accountsRepository: AccountsRepository
): ViewModel() {
    /**
     * Wrapped in lazy, so every access goes through .value to reach the MutableLiveData, which is
     * created on first use.
     */
    internal val activeSessionLiveData = lazy { MutableLiveData<Session?>() }
    internal val activeUserLiveData = lazy { MutableLiveData<User?>() }
    init {
        // runBlocking holds the constructing (main) thread until the session and its user are
        // read, so activeSession.value is set right after construction.
        runBlocking {
            try {
                val session: Session? = sessionRepository.getActiveSession().data
                // setValue applies at once on the constructing thread, so activeSession.value is
                // set before the constructor returns.
                activeSessionLiveData.value.value = session
                // The user is looked up only for a non-null session; with no session the user is
                // set to null.
                val user: User? = session?.let { sessionRepository.getUserOfSession(it.sessionId) }
                activeUserLiveData.value.value = user
            } catch (_: Exception) {}
        }
    }
    val activeSession: LiveData<Session?>
        get() = activeSessionLiveData.value
    val activeUser: LiveData<User?>
        get() = activeUserLiveData.value
    fun logoutAllSessions(): LiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        viewModelScope.launch {
            try {
                // Read before the remote logout so that cleanup uses the session that was active
                // when logout started.
                val session = activeSessionLiveData.value.value
                sessionRepository.logoutEverywhere()
                pushTokenManager.invalidatePushToken()
                session?.let { postLogoutSession(it) }
                // Both LiveData are cleared only after the remote logout and token invalidation
                // succeed; if either throws, the session stays and false is emitted.
                activeSessionLiveData.value.postValue(null)
                activeUserLiveData.value.postValue(null)
                liveData.postValue(true)
            } catch (_: Exception) { liveData.postValue(false) }
        }
    }
    fun logoutCurrentSession(): LiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        viewModelScope.launch {
            try {
                // With no active session the remote logout and cleanup are skipped, but the push
                // token is still invalidated and true is emitted.
                activeSessionLiveData.value.value?.let {
                    sessionRepository.logoutSession(sessionId = it.sessionId)
                    postLogoutSession(it)
                }
                pushTokenManager.invalidatePushToken()
                activeSessionLiveData.value.postValue(null)
                activeUserLiveData.value.postValue(null)
                liveData.postValue(true)
            } catch (_: Exception) { liveData.postValue(false) }
        }
    }
    /**
     * Shared by both logout paths and run before the LiveData are cleared. It resets analytics
     * identity, clears the feed post analytics set and unsubscribes from the topics for the
     * session user's interests.
     */
    private suspend fun postLogoutSession(session: Session) {
        MixpanelAnalytics.logout(true)
        FeedPostAnalyticsManager.clearSet()
        FCMService.unSubscribeDeviceFromTopics(session.user.interests)
    }
    fun updateActiveSession() {
        viewModelScope.launch {
            try {
                val session: Session? = sessionRepository.getActiveSession().data
                activeSessionLiveData.value.postValue(session)
                val user: User? = session?.let { sessionRepository.getUserOfSession(it.sessionId) }
                activeUserLiveData.value.postValue(user)
            } catch (_: Exception) {}
        }
    }
    fun updateActiveSessionUser(user: User): LiveData<Boolean> = MutableLiveData<Boolean>().also { liveData ->
        viewModelScope.launch {
            try {
                sessionRepository.updateUserOfActiveSession(user)
                // The local user is updated only after the repository accepts the change;
                // activeSession is left unchanged.
                activeUserLiveData.value.postValue(user)
                liveData.postValue(true)
            } catch (_: Exception) { liveData.postValue(false) }
        }
    }
    /**
     * Reads activeSession synchronously and returns at once when there is no session or the
     * session is inactive.
     */
    fun validationOfActiveSessionAccessToken() {
        activeSession.value?.let {
            if (!it.isActive) return
            // Refresh when the access token expires within the next hour
            if (it.accessTokenExpiresAt - ((60L * 60L) * 1000L) < System.currentTimeMillis()) {
                // Times are epoch milliseconds. With expiry at 5,000,000 and now at 1,500,000, the
                // check is 5,000,000 - 3,600,000 = 1,400,000 < 1,500,000, so a refresh starts.
                val request = RefreshAccessTokenRequestDTO(it.refreshToken)
                // The refresh result is not read here, and activeSession keeps the old token until
                // something such as updateActiveSession reloads it.
                viewModelScope.launch { sessionRepository.refreshAccessToken(request) }
            }
        }
    }
}
