/*
 * Looks up the active session through the repository's session DAO and wraps the outcome in a
 * TaskResult: Success with the session, NOT_FOUND when the query returns null, or
 * SOMETHING_WENT_WRONG when any exception is thrown.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

class ActiveSessionFetcher(private val repository: SessionRepository) {

    suspend fun fetch(): TaskResult<Session> {
        return try {
            val session = repository.appDatabase.sessionDao().findActiveSession()
            session
                ?.let { TaskResult.Success(it) }
                ?: TaskResult.Error(ErrorCode.NOT_FOUND, "no active user found")
        } catch (e: Exception) {
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error occurred in retrieving active session")
        }
    }
}
