/*
 * Reads and changes the stored login sessions and keeps one of them marked active, handing most
 * operations to helper actions that receive this repository. Writes are followed by
 * ActiveSessionHolder.reset(), whatever the TaskResult says. refreshAccessToken combines the
 * accounts repository with the active session: it gets new tokens first, then copies them into the
 * active session and stores it.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import androidx.room.withTransaction
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.data.dto.RefreshAccessTokenRequestDTO
import `in`.co.caltazo.caltazo.core.data.enums.AccessTokenType
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.database.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActiveSessionFetcher
import unnamed.GetSessionByIdAction
import unnamed.LogoutSessionFlow
import unnamed.SessionDeleteLambda
import unnamed.SessionUpdater
import unnamed.loadAllSessions
import unnamed.swapSessions
import unnamed.loginSession as storeLoginSession

/**
 * The signed-in sessions kept in the Room table `sessions`; exactly one of them is active. Every
 * call runs on Dispatchers.IO.
 */
@Singleton
class SessionRepository @Inject constructor(
    val appDatabase: AppDatabase,
    val accountsRepository: AccountsRepository,
) {
    val tag = "SessionRepository"

    suspend fun getActiveSession(): TaskResult<Session> = withContext(Dispatchers.IO) {
        ActiveSessionFetcher(this@SessionRepository).fetch()
    }

    suspend fun getAllSessions(): TaskResult<List<Session>> = withContext(Dispatchers.IO) {
        loadAllSessions(this@SessionRepository)
    }

    suspend fun loadSessionById(sessionId: String): TaskResult<Session> = withContext(Dispatchers.IO) {
        GetSessionByIdAction(this@SessionRepository, sessionId)()
    }

    /**
     * Stores the session as the active one; the previously active session stays stored, inactive.
     */
    suspend fun loginSession(session: Session): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        // The also block runs after storeLoginSession returns, so the reset happens even when the
        // result is an Error; if the store call throws, the reset is skipped.
        storeLoginSession(session).also { ActiveSessionHolder.reset() }
    }

    suspend fun updateSession(session: Session): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        // As with loginSession, the reset follows the update whatever TaskResult it gives.
        SessionUpdater(this@SessionRepository, session).update().also { ActiveSessionHolder.reset() }
    }

    /**
     * The delete logic is the SessionDeleteLambda object, given to withContext as its block and
     * run on Dispatchers.IO.
     */
    suspend fun logoutSession(session: Session): TaskResult<Boolean> =
        withContext(Dispatchers.IO, SessionDeleteLambda(this, session))

    /**
     * Looks the session up first and asserts a successful result's data with !!. Any other result
     * is rebuilt as a new Error with the same code and message, so the result type changes from
     * Session to Boolean.
     */
    suspend fun logoutSession(sessionId: String): TaskResult<Boolean> =
        when (val result = loadSessionById(sessionId)) {
            is TaskResult.Success -> logoutSession(result.data!!).also { ActiveSessionHolder.reset() }
            else -> TaskResult.Error(result.errorCode, result.message)
        }

    /**
     * Logs out the active session and makes the first remaining one active.
     */
    suspend fun logoutCurrentSession(): TaskResult<Session> = withContext(Dispatchers.IO) {
        LogoutSessionFlow(this@SessionRepository)()
    }

    suspend fun logoutAllSessions(): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        // The reset happens before the delete, so it also happens when deleteAll throws.
        ActiveSessionHolder.reset()
        try {
            appDatabase.sessionDao().deleteAll()
            TaskResult.Success(true)
        } catch (e: Exception) {
            // Any exception from deleteAll becomes this fixed error, and the exception itself is
            // dropped.
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while deleting all sessions")
        }
    }

    /**
     * Logs out every session stored on this device.
     */
    suspend fun logoutEverywhere(): TaskResult<Boolean> = logoutAllSessions()

    /**
     * Makes the given stored session the active one.
     */
    suspend fun markSessionAsActive(session: Session): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        // If getActiveSession fails, active is null and the first branch runs. No active session:
        // the given object is marked active in place and its row updated. A different active
        // session: the two are swapped inside one Room transaction, so both rows change or neither
        // does. Same id: nothing is written, and the result is still Success.
        val active = getActiveSession().data
        try {
            if (active == null) {
                session.isActive = true
                appDatabase.sessionDao().updateOne(session)
            } else if (active.sessionId != session.sessionId) {
                appDatabase.withTransaction { swapSessions(active, this@SessionRepository, session) }
            }
            TaskResult.Success(true)
        } catch (e: Exception) {
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while switching the active session")
        } finally {
            // Being in finally, the reset runs whether the switch succeeded, failed or wrote
            // nothing.
            ActiveSessionHolder.reset()
        }
    }

    /**
     * Null both when the lookup fails and when the session holds no user.
     */
    suspend fun getUserOfSession(sessionId: String): User? = loadSessionById(sessionId).data?.user

    /**
     * Copies the active session with the new user and stores it through updateSession, which also
     * resets ActiveSessionHolder.
     */
    suspend fun updateUserOfActiveSession(user: User): TaskResult<Boolean> =
        when (val result = getActiveSession()) {
            is TaskResult.Success -> updateSession(result.data!!.copy(user = user))
            else -> TaskResult.Error(result.errorCode, result.message)
        }

    /**
     * Exchanges the refresh token for new tokens and stores them in the active session.
     */
    suspend fun refreshAccessToken(request: RefreshAccessTokenRequestDTO): TaskResult<Session> {
        // Tokens are requested before the active session is read; if the token call fails, its
        // code and message are returned and nothing is written.
        val tokenResult = accountsRepository.updateRefreshToken(request)
        val tokens = tokenResult.data ?: return TaskResult.Error(tokenResult.errorCode, tokenResult.message)
        val activeResult = getActiveSession()
        // AccessTokenType.valueOf needs tokenType to match a constant name exactly and throws
        // IllegalArgumentException otherwise. If there is no active session, that lookup's error
        // is returned.
        val session = activeResult.data?.copy(
            accessTokenType = AccessTokenType.valueOf(tokens.tokenType),
            accessToken = tokens.accessToken,
            refreshToken = tokens.refreshToken,
            accessTokenExpiresAt = tokens.accessTokenExpiresAt,
            refreshTokenExpiresAt = tokens.refreshTokenExpiresAt,
        ) ?: return TaskResult.Error(activeResult.errorCode, activeResult.message)
        val updateResult = updateSession(session)
        // On success it returns the copy built here, not a fresh read from the database.
        return if (updateResult is TaskResult.Success) TaskResult.Success(session)
        else TaskResult.Error(updateResult.errorCode, updateResult.message)
    }
}
