/*
 * Loads every session from the local database into a TaskResult. An empty table becomes NOT_FOUND.
 * Any exception is logged under the repository's tag and becomes SOMETHING_WENT_WRONG.
 */
package unnamed

import android.util.Log
import `in`.co.caltazo.caltazo.core.data.enums.ErrorCode
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.SessionRepository

suspend fun loadAllSessions(self: SessionRepository): TaskResult<List<Session>> {
        return try {
            val sessions = self.appDatabase.sessionDao().findAll()
            // An empty result is reported as an error, so Success always carries at least one
            // session.
            if (sessions.isEmpty()) {
                TaskResult.Error(ErrorCode.NOT_FOUND, "no sessions found in database")
            } else TaskResult.Success(sessions)
        } catch (e: Exception) {
            Log.e(self.tag, "getAllSessions: ", e)
            TaskResult.Error(ErrorCode.SOMETHING_WENT_WRONG, "error occurred in retrieving all sessions")
        }
    }
