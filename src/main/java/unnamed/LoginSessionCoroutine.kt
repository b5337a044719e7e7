/*
 * Makes the given session the active one and stores it, keeping the stored session count under a
 * fixed cap. All stored sessions are read first, then the current active session, and each
 * TaskResult is branched on in turn. A Loading result from either read is returned at once. An
 * error other than NOT_FOUND is copied into a new Error. Where an active session already exists
 * with a different id, the swap runs inside a Room transaction.
 */
package unnamed

import android.util.Log
import androidx.room.withTransaction
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

/**
 * With 10 stored sessions or more, every login is refused before the active session is looked at.
 */
private const val MAX_SESSION_COUNT = 10

public suspend fun SessionRepository.loginSession(session: Session): TaskResult<Boolean> {
    val getResult: TaskResult<List<Session>> = getAllSessions()
    when (getResult) {
        is TaskResult.Loading<*> -> {
            return TaskResult.Loading()
        }

        is TaskResult.Error<*> -> {
            // NOT_FOUND from the list read means there are no stored sessions at all, so the new
            // session is inserted as active without the later steps.
            if ((getResult).errorCode == ErrorCode.NOT_FOUND) {
                try {
                    session.isActive = true
                    appDatabase.sessionDao().insertOne(session)
                    return TaskResult.Success(true)
                } catch (e: Exception) {
                    Log.e(tag, "loginSession: ", e)
                    return TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while updating active session")
                }
            } else {
                val currentResult: TaskResult.Error<*> = getResult
                return TaskResult.Error(currentResult.errorCode!!, currentResult.message!!)
            }
        }

        is TaskResult.Success<*> -> {
            val allSessions: List<Session> = getResult.data!! as List<Session>
            // The cap is checked even when the incoming session is already the active one, so
            // re-logging an existing session fails once 10 are stored.
            if (allSessions.size >= MAX_SESSION_COUNT) {
                val size: Int = allSessions.size
                // For example, 12 stored sessions pass 12 - 10 = 2 to the formatter alongside the
                // text.
                var message: String = StringFormatter.format("session limit exceed by ", size - MAX_SESSION_COUNT)
                return TaskResult.Error(ErrorCode.MAX_SESSION_LIMIT_REACHED, message)
            }
        }

        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
    val getActiveResult: TaskResult<Session?> = getActiveSession()
    when (getActiveResult) {
        is TaskResult.Loading<*> -> {
            return TaskResult.Loading()
        }

        is TaskResult.Error<*> -> {
            // No active session but some stored ones: the new session is inserted as active
            // without touching the others.
            if ((getActiveResult).errorCode!! == ErrorCode.NOT_FOUND) {
                session.isActive = true
                appDatabase.sessionDao().insertOne(session)
                return TaskResult.Success(true)
            } else {
                val currentResult: TaskResult.Error<*> = getActiveResult
                return TaskResult.Error(currentResult.errorCode!!, currentResult.message!!)
            }
        }

        is TaskResult.Success<*> -> {
            val activeSession: Session? = getActiveResult.data as Session?
            if (activeSession!!.sessionId == session.sessionId) {
                return TaskResult.Success(true)
            } else {
                try {
                    // withTransaction makes swapSessions' writes commit together or roll back
                    // together, so two sessions are never left active, or none.
                    appDatabase.withTransaction<Unit> { swapSessions(activeSession, this@loginSession, session) }
                } catch (e: Exception) {
                    Log.e(tag, "loginSession: ", e)
                    return TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while updating active session")
                }
                return TaskResult.Success(true)
            }
        }

        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}
