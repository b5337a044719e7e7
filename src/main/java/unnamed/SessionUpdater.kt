/*
 * Writes a changed session through the repository's DAO and reports the outcome as a TaskResult.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

internal class SessionUpdater(
    private val repository: SessionRepository,
    private val session: Session,
) {
    suspend fun update(): TaskResult<Boolean> {
        return try {
            repository.appDatabase.sessionDao().updateOne(session)
            TaskResult.Success(true)
        } catch (error: Exception) {
            Log.e(repository.tag, "updateSession: ", error)
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error while updating session")
        }
    }
}
